/*
 * Sorts the searched list through the view model's sort in the requested direction and returns the
 * sorted list.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun<T : FavoriteInterface> FilterableViewModel<T>.sortPostFiltered(sortAscending: Boolean, searchedList: List<FilterItemWrapper<T>>) : List<FilterItemWrapper<T>> {
    val sortedList : List<FilterItemWrapper<T>> = this.sort(sortAscending, searchedList)
    return sortedList
}
