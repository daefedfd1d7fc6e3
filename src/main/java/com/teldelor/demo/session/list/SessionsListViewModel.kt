package com.teldelor.demo.session.list

import com.teldelor.demo.tools.utils.links.QueryFilter

/**
 * The sessions list with its recommendations (recommendationListFor) and search (searchSessions).
 */
abstract class SessionsListViewModel(
    listFragmentClass: String,
    preFilters: List<QueryFilter>? = null,
) : SessionsViewModel(listFragmentClass, preFilters)
