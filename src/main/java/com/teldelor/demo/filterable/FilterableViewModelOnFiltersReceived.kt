package com.teldelor.demo.filterable

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.filterable.manager.IntReference
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * Returns null when no filter data model exists, and Unit after the filters are built.
 */
private suspend fun <T : FavoriteInterface> FilterableViewModel<T>.applyFilterModelsAndPreFilters(
    filterModel: FilterDataModel?,
    filteredItems: MutableList<FilterModel>
): Unit? {
    var index = 0
    (filterModel ?: return null).sortedList.forEach { model ->
        // Each model continues from the index left by the previous one
        val indexReference = IntReference(index)
        // Get models and add to list of models
        val filterList = model.filters(indexReference)
        // The index advances only when a model returns filters, and a null list leaves it for the
        // next model.
        if (filterList != null) {
            filteredItems.addAll(filterList)
            index = indexReference.value
        }
    }

    // Restore checked filters from the pre filters into map
    preFiltersList?.toMutableList()?.let { preFilters ->
        preFiltersList = null
        // Pre-filters were cleared just above, so checked filters are rebuilt from them only once
        // per set of pre-filters.
        checkedFilterList.clear()
        checkedFilterList.putAll(
            hashMapOf<Int, HashSet<FilterModel>>().apply {
                handlePrefilters(filteredItems, preFilters, this)
            }
        )
    }
    return Unit
}
