/*
 * Stores the built stand models, replays any booth selection queued before they arrived, then
 * publishes the search list and enables search only when that list is non-empty.
 */
package com.teldelor.demo.floorplan.expofp

import com.teldelor.demo.floorplan.expofp.model.ModelInterface
import com.teldelor.demo.tools.db.entity.helpers.PresentItem

internal suspend fun ExpoFPViewModel.applyItems(data: Pair<List<PresentItem>, List<ModelInterface>>) {
    val (searchItems, items) = data
    this.standInfoList = items
    this.pendingBooth?.apply {
        // Cleared before selecting so a later applyItems call does not select the same booth
        // again.
        this@applyItems.pendingBooth = null
        this@applyItems.selectModelByStand(this)
    }
    _itemsForSearch.value = searchItems
    _enableSearch.value = searchItems.isNotEmpty()
}
