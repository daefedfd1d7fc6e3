/*
 * Keeps the sessions that searchText matches, or all of them when the text is null or empty.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

fun SessionsListViewModel.searchSessions(text: String?, filtered: List<FilterItemWrapper<SessionSealed>>): List<FilterItemWrapper<SessionSealed>> =
    when {
        text.isNullOrEmpty() -> {
            // This changes the items in place, resetting itemParameter to 0.
            filtered.onEach { it.itemParameter = 0 }
        }
        else -> {
            filtered.filter { searchText(it, text) }
        }
    }
