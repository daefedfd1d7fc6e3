/*
 * Sorts the searched items through the model in the requested direction; prepareExpandedList runs
 * it after searching.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun <T : FavoriteInterface> sortSearched(
	model: PagedListViewModel<T>,
	sortAscending: Boolean,
	searchedList: List<FilterItemWrapper<T>>,
) = model.sort(sortAscending, searchedList)
