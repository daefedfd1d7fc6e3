/*
 * Reruns filtering on the default context only when a filter, color or account change asks for it.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext

suspend fun<T : FavoriteInterface> FilterableViewModel<T>.prepareFiltered(filtering: Boolean, updateColors: Boolean, updateUserAccountId: Boolean) : List<FilterItemWrapper<T>>? {
    return if (filtering || updateColors || updateUserAccountId) {
        withContext(this.contextDefault) {
            this@prepareFiltered.applyFilter()
        }
    } else {
        // Null tells the caller that nothing needed refiltering.
        null
    }
}
