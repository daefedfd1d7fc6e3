/*
 * Passes each session filter result, including null, with the pre-filters captured at
 * construction, on to the view model's onFiltersReceived.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.tools.utils.links.QueryFilter

class FilterSessionHandler (
    private val viewModel: SessionsPagedViewModel,
    private val preFiltersList: List<QueryFilter>?,
) : (FilterDataModel.Session?) -> Unit {
    override fun invoke(session: FilterDataModel.Session?) {
        viewModel.onFiltersReceived(preFiltersList, session)
    }
}
