/*
 * Searches then sorts post-filtered wrappers on the default context, and caps the result at three
 * items unless the list is expanded.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext
import kotlin.math.min

suspend fun<T : FavoriteInterface> FilterableViewModel<T>.sortedLimited(postFiltered: List<FilterItemWrapper<T>>, sortAscending: Boolean): List<FilterItemWrapper<T>> {
    val searchedList : List<FilterItemWrapper<T>> = withContext(this.contextDefault) {
        this@sortedLimited.searchPostFiltered(postFiltered)
    }
    val sortedList : List<FilterItemWrapper<T>> = withContext(this.contextDefault) {
        this@sortedLimited.sortPostFiltered(sortAscending, searchedList)
    }
    this.enableExpand = sortedList.size > 3
    // When collapsed, a 5-item list shows items 0 to 2, and a 2-item list shows both, since min
    // keeps subList in range.
    return if (!this.isExpanded) sortedList.subList(0, min(3, sortedList.size)) else sortedList
}
