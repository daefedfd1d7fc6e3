package com.teldelor.demo.filterable

/**
 * Narrows the given list by the current searchText.
 */
suspend fun<T> FilterableViewModel<T>.searchPostFiltered(postFiltered: List<FilterItemWrapper<T>>) : List<FilterItemWrapper<T>> {
    val searchedList : List<FilterItemWrapper<T>> = this.search(this.searchText, postFiltered)
    return searchedList
}
