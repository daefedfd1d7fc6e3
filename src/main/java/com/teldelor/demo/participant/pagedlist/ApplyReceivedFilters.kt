package com.teldelor.demo.participant.pagedlist

import android.util.Log
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.filterable.manager.FilterDataModel
import com.teldelor.demo.filterable.manager.IntReference

/**
 * Copies the received filters into the filter list, dropping items of disabled categories,
 * and applies pending prefilters.
 *
 * @param filterModel Source filter data
 * @param filteredItems Mutable list to populate with filter items
 * @param disableCategories List of category IDs to exclude
 */
internal fun PersonPagedListViewModel.applyReceivedFilters(
    filterModel: FilterDataModel?,
    filteredItems: MutableList<FilterModel>,
    disableCategories: List<Long>?
) {
    // Early return if no filter model provided
    filterModel ?: return

    // Each filter item continues from the index the previous one reached
    var index = 0
    filterModel.sortedList.forEach { filterItem ->
        val indexRef = IntReference(index)
        @Suppress("UNCHECKED_CAST")
        val filterSubList = filterItem.filters(indexRef)?.map { it.copy() } as? MutableList<FilterModel>

        // Apply category filtering if needed
        if (!disableCategories.isNullOrEmpty() && filterSubList != null) {
            filterSubList.forEach { subFilterItem ->
                @Suppress("UNCHECKED_CAST")
                val categoryList = subFilterItem.items?.map { it.copy() } as? MutableList<FilterModel>

                // Filter out disabled categories
                subFilterItem.items?.forEach { item ->
                    disableCategories.forEach { id ->
                        if (item.id == id) {
                            // Removal relies on the original item being equal to its copy in
                            // categoryList, so this works only while FilterModel equality compares
                            // content rather than identity.
                            categoryList?.remove(item)
                        }
                    }
                }
                // The trimmed list goes onto the copied sub-filter, so the items inside
                // filterModel keep every category.
                subFilterItem.items = categoryList
            }
        }

        // Add processed filters to result
        if (filterSubList != null) {
            filteredItems.addAll(filterSubList)
            // The index advances only for items that produced a sub-list, so a null result leaves
            // it unchanged for the next item.
            index = indexRef.value
        }
    }

    // Handle prefilters with hash set
    val preFilters = this.preFiltersList?.toMutableList()
    Log.d(PersonPagedListViewModel.TAG, "onFiltersReceived# preFiltersList ${this.preFiltersList}")

    if (preFilters != null) {
        // Clearing it means prefilters apply to the first received filters only, and later calls
        // skip this block.
        this.preFiltersList = null
        // The prefilter result replaces earlier checked filters instead of merging with them.
        this.checkedFilterList.clear()
        val map = hashMapOf<Int, HashSet<FilterModel>>()

        // Delegate to helper function for prefilters handling
        handlePrefilters(filteredItems, preFilters, map)

        Log.d(PersonPagedListViewModel.TAG, "onFiltersReceived# after handlePrefilters# map $map")

        // Update checked filters
        checkedFilterList.putAll(map)
        filtersFlow.value = map
    }
}
