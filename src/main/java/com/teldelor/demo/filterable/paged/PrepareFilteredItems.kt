/*
 * Re-runs the source filter on the model's default context only when filtering, colors or the user
 * account id changed, and returns null otherwise.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext

suspend fun <T : FavoriteInterface> prepareFilteredItems(
	filtering: Boolean,
	updateColors: Boolean,
	updateUserAccountId: Boolean,
	model: PagedListViewModel<T>,
): List<FilterItemWrapper<T>>? =
	if (filtering || updateColors || updateUserAccountId) {
		withContext(model.contextDefault) {
			filterSourceItems(model)
		}
	} else {
		null
	}
