package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * Collector of the list of exhibitors with stands.
 */
suspend fun FloorPlanMIViewModel.exhibitorsCollector(list: List<Account>) {
    // Each emission replaces the whole list; nothing is merged.
    exhibitorsWithStands.value = list
}
