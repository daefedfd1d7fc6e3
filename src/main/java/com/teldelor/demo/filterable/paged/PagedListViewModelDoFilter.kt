/*
 * Narrows a list of wrapped items by grouped filters, and records on the view model whether any
 * filter group exists. Each map entry is one group. The matches of a group's filter models are
 * merged, and the next group works only on what the previous groups left, so an item must match
 * some filter in every non-empty group.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal class PagedListViewModelDoFilter<T : FavoriteInterface>(
    private val model: PagedListViewModel<T>,
    private val filters: MutableMap<Int, MutableSet<FilterModel>>,
    private val list: MutableList<FilterItemWrapper<T>>
) {
    operator fun invoke(): MutableList<FilterItemWrapper<T>> {
        model.isFilteredList = filters.isNotEmpty()

        // With no groups, the same list instance is returned, not a copy. A map holding only empty
        // sets still marks the list as filtered but leaves it unchanged.
        if (filters.isEmpty()) {
            return list
        }

        var newList = list
        filters.forEach { (_, filterSet) ->
            if (filterSet.isNotEmpty()) {
                // The set merges a group's matches, so an item hit by two filters appears once.
                // The resulting list follows set iteration order, not input order.
                val keyFilterResult = HashSet<FilterItemWrapper<T>>()
                filterSet.forEach { filterModel ->
                    // debug messages are built but not used further
                    "${model.thisTag}#filterModel: ${filterModel.id}"
                    // Each filter in a group runs against the list as it stood before this group.
                    // A null result adds nothing.
                    model.applyFilterModel(filterModel, newList)?.let { result ->
                        "${model.thisTag}#result: ${result.map { it.item.id }}"
                        keyFilterResult.addAll(result)
                    }
                }
                "${model.thisTag}#filterResult: ${keyFilterResult.map { it.item.id }}"
                newList = keyFilterResult.toList().toMutableList()
            }
        }
        "${model.thisTag}#keyFilterResult: ${newList.map { it.item.id }}"
        return newList
    }
}
