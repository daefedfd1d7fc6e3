package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper

/**
 * Applies the model's current search text to the post-filtered list.
 */
suspend fun <T> searchPostFiltered(
	model: PagedListViewModel<T>,
	postFiltered: List<FilterItemWrapper<T>>,
) = model.search(model.searchText, postFiltered)
