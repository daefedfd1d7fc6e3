package com.teldelor.demo.filterable

/**
 * What a list screen shows: null until the items are first read; changeOrder tells the list to go
 * back to its top (after a new sort order or cleared filters).
 */
data class FilterablePresentedItems<T>(
    val list: List<FilterItemWrapper<T>>?,
    val changeOrder: Boolean,
)
