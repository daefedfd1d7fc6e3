/*
 * Searches the post-filtered list with the view model's current search text, using an empty string
 * when that text is null.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun<T : FavoriteInterface> FilterableViewModel<T>.searchPostFiltered(postFiltered: List<FilterItemWrapper<T>>) : List<FilterItemWrapper<T>> {
    val searchedList : List<FilterItemWrapper<T>> = this.search(this.searchText.orEmpty(), postFiltered)
    return searchedList
}
