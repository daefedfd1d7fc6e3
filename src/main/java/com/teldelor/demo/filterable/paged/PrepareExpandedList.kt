/*
 * Searches and then sorts the post-filtered list on the model's default context. It records
 * whether expansion is possible and trims the list to three items while collapsed.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext
import kotlin.math.min

suspend fun <T : FavoriteInterface> prepareExpandedList(
	model: PagedListViewModel<T>,
	postFiltered: List<FilterItemWrapper<T>>,
	sortAscending: Boolean,
): List<FilterItemWrapper<T>> {
	val searchedList = withContext(model.contextDefault) { searchPostFiltered(model, postFiltered) }
	val sortedList = withContext(model.contextDefault) { sortSearched(model, sortAscending, searchedList) }
	return run {
		// Expansion is offered only when there are more than three items; for example, five sorted
		// items enable it and show three while collapsed.
		model.enableExpand = sortedList.size > 3
		// collapsed view shows at most the first three items
		if (!model.isExpanded) {
			sortedList.subList(0, min(3, sortedList.size))
		} else {
			sortedList
		}
	}
}
