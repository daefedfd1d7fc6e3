/*
 * Collects every item's filters from the received model into filteredItems. It then publishes
 * either the pending prefilter selection or an empty map to channelSelectedFilters.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.filterable.manager.IntReference
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.applyFiltersReceived(
    viewModel: SessionsViewModel,
    model: FilterDataModel,
    filteredItems: MutableList<FilterModel>,
) {
    var index = 0
    for (item in model.sortedList) {
        // The running index goes in through IntReference and is read back afterwards, so each item
        // continues numbering where the previous one stopped; a null result leaves the index
        // unchanged.
        val idx = IntReference(index)
        val filters = item.filters(idx)
        if (filters != null) {
            filteredItems.addAll(filters)
            index = idx.value
        }
    }

    val preFilters = viewModel.preFiltersList?.toMutableList()
    val selectedFilters = viewModel.channelSelectedFilters

    val sorted = if (preFilters != null) {
        // Clearing preFiltersList means the pending prefilters are applied once; a later call
        // publishes an empty map.
        viewModel.preFiltersList = null
        val prefiltered = HashMap<Int, HashSet<FilterModel>>()
        viewModel.handlePrefilters(filteredItems, preFilters, prefiltered)

        prefiltered
    } else {
        emptyMap()
    }

    selectedFilters.value = sorted
}
