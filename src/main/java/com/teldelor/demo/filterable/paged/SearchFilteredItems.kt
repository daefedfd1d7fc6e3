/*
 * Narrows the filtered items by the model's text match. With null or empty text it returns the
 * same list after resetting each item's itemParameter to zero.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal fun <T : FavoriteInterface> searchFilteredItems(
	model: PagedListViewModel<T>,
	text: String?,
	filtered: List<FilterItemWrapper<T>>,
): Collection<FilterItemWrapper<T>> {
	return if (text.isNullOrEmpty()) {
		// 1. Without search
		filtered.also {
			it.forEach {
				it.itemParameter = 0
			}
		}
	} else {
		// 2. Search within filtered list
		filtered.filter {
			model.searchText(it, text)
		}
	}
}
