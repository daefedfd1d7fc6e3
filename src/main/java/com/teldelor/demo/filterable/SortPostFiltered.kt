package com.teldelor.demo.filterable

/**
 * Orders the searched list in the direction set by sortAscending.
 */
suspend fun<T> FilterableViewModel<T>.sortPostFiltered(sortAscending: Boolean, searchedList: List<FilterItemWrapper<T>>) : List<FilterItemWrapper<T>> {
    val sortedList : List<FilterItemWrapper<T>> = this.sort(sortAscending, searchedList)
    return sortedList
}
