/*
 * Narrows a list of wrappers to those matching the search text.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

fun <T : FavoriteInterface> FilterableViewModel<T>.filterBySearch(text: String?, filtered: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>> {
    // Null or empty text removes nothing, but every wrapper's itemParameter is reset to 0 in
    // place.
    if (text.isNullOrEmpty()) {
        filtered.forEach { it.itemParameter = 0 }
        return filtered
    }
    return filtered.filter { this.searchText(it, text) }
}
