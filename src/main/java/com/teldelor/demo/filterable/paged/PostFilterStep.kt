package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper

/**
 * A null postFiltering result means the input list passes unchanged.
 */
suspend fun <T> postFilterStep(
	model: PagedListViewModel<T>,
	forPostFiltering: List<FilterItemWrapper<T>>,
): List<FilterItemWrapper<T>> =
	model.postFiltering(forPostFiltering) ?: forPostFiltering
