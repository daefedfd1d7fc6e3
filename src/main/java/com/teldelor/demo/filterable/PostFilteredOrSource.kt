package com.teldelor.demo.filterable

/**
 * A null result from postFiltering returns the input list unchanged.
 */
suspend fun<T> FilterableViewModel<T>.postFilteredOrSource(forPostFiltering: List<FilterItemWrapper<T>>) : List<FilterItemWrapper<T>> {
    return this.postFiltering(forPostFiltering) ?: forPostFiltering
}
