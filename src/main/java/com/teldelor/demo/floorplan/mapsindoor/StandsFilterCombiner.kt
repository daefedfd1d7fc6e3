package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.quadarix.core.MPFloor
import com.quadarix.core.MPLocation
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the accounts that have a stand on the selected floor.
 * A stand matches a location when its title equals the location's external id.
 */
suspend fun standsFilterCombiner(
    accounts: List<Account>?,
    locations: List<MPLocation>,
    floor: MPFloor
): List<Account> {
    // Filters a snapshot copy of locations, keeping only external ids on this floor.
    val filteredStands = CopyOnWriteArrayList(locations)
        .filter { location -> location.floorIndex == floor.floorIndex }
        .mapNotNull { it.externalId }

    // accounts must not be null; an account matches if any stand title equals one of those ids.
    val filteredExhibitors = accounts!!
        .filter { account -> filteredStands.any { standId -> account.stands?.any { it.stand.title == standId } == true } }

    return filteredExhibitors
}
