/*
 * Passes each exhibitor-event filter result, including null, together with the pre-filters
 * captured at construction, to the view model's onFiltersReceived.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.tools.utils.links.QueryFilter

class FilterExhibitorEventHandler (
    private val viewModel: SessionsPagedViewModel,
    private val preFiltersList: List<QueryFilter>?,
) : (FilterDataModel.ExhibitorEvent?) -> Unit {
    override fun invoke(param: FilterDataModel.ExhibitorEvent?) {
        viewModel.onFiltersReceived(preFiltersList, param)
    }
}
