/*
 * Applies the view model's post-filtering step; when that returns null, the input list is passed
 * through unchanged.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

suspend fun<T : FavoriteInterface> FilterableViewModel<T>.postFilteredOrSource(forPostFiltering: List<FilterItemWrapper<T>>) : List<FilterItemWrapper<T>> {
    return this.postFiltering(forPostFiltering) ?: forPostFiltering
}
