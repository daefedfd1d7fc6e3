/*
 * Runs the view model's filter over its checked filters and source items and returns the result as
 * is.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun<T : FavoriteInterface> FilterableViewModel<T>.applyFilter() : List<FilterItemWrapper<T>> {
    val postFiltered : List<FilterItemWrapper<T>> = this.doFilter(this.checkedFilterList, this.sourceItems)
    return postFiltered
}
