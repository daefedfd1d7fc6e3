/*
 * Stores the scanned id list, then reruns the items flow handler with it.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface

internal suspend fun <T : FavoriteInterface> PagedListViewModel<T>.onScannedListChanged(list: List<Long>) where T : Any {
    scannedListSource = list

    itemsListFlowHandler()
}
