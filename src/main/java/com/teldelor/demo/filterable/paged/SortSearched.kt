package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper

/**
 * Sort direction comes from the caller's sortAscending argument.
 */
suspend fun <T> sortSearched(
	model: PagedListViewModel<T>,
	sortAscending: Boolean,
	searchedList: List<FilterItemWrapper<T>>,
) = model.sort(sortAscending, searchedList)
