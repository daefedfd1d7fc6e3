/*
 * Searches the post-filtered list with the model's current search text; prepareExpandedList calls
 * it before sorting.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun <T : FavoriteInterface> searchPostFiltered(
	model: PagedListViewModel<T>,
	postFiltered: List<FilterItemWrapper<T>>,
) = model.search(model.searchText, postFiltered)
