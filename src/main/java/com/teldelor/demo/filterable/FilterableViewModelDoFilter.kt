package com.teldelor.demo.filterable

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

/**
 * Models under one key are joined as a union, and each key then narrows what earlier keys left, so
 * keys combine as an intersection. If every model of a key returns null, the result becomes empty.
 */
private suspend fun <T : FavoriteInterface> FilterableViewModel<T>.doFilter(
    filters: Map<Int, Set<FilterModel>>,
    list: List<FilterItemWrapper<T>>
): List<FilterItemWrapper<T>> {
    // Set from the map's size, so a map holding only empty sets still counts as filtered.
    isFilteredList = filters.isNotEmpty()
    if (filters.isEmpty())
        return list

    // Iterate separation keys
    // Filter items using filter models applying union on items
    // Use intersection to separation keys
    var keyFilteredResult = list
    // Iterate has key models
    for (filterEntry in filters) {
        // Empty key models case
        if(filterEntry.value.isEmpty())
            continue

        // Filter items using filter models applying union on items
        // intersection is applied after iterating the filter models
        var filteredResult = hashSetOf<FilterItemWrapper<T>>()
        // Iterate key models
        for (filterModel in filterEntry.value) {
            // Do filter for filter model and get filtered items
            // Go next if result return null
            val result = applyFilterModel(filterModel, keyFilteredResult) ?: continue
            // Apply union
            filteredResult.addAll(result)
        }
        // Apply intersect
        keyFilteredResult = filteredResult.toList()
    }

    // Items of a filtered result come back in hash-set order, not input order.
    return keyFilteredResult
}
