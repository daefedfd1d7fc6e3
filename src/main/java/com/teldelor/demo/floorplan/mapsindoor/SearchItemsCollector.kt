package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * Collector of items for searching by stands and exhibitors.
 */
suspend fun FloorPlanMIViewModel.searchItemsCollector(list: List<Account>) {
    _itemsForSearch.value = list
    // Search turns off whenever the emitted list is empty.
    _enableSearch.value = list.isNotEmpty()
}
