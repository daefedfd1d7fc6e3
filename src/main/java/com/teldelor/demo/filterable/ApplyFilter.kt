package com.teldelor.demo.filterable

/**
 * Runs doFilter with the checked filters over the full sourceItems list.
 */
suspend fun<T> FilterableViewModel<T>.applyFilter() : List<FilterItemWrapper<T>> {
    val postFiltered : List<FilterItemWrapper<T>> = this.doFilter(this.checkedFilterList, this.sourceItems)
    return postFiltered
}
