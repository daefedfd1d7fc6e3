/*
 * Returns a sorted copy of the wrapped items using the view model's ascending or descending
 * comparator.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal suspend fun <T : FavoriteInterface> PagedListViewModel<T>.sortList(order: Boolean, list: List<FilterItemWrapper<T>>): List<FilterItemWrapper<T>> where T : Any {

    // True selects ascending order and false selects descending.
    return if (order) {
        list.sortedWith(sortingSelectorAscending())
    } else {
        list.sortedWith(sortingSelectorDescending())
    }
}
