/*
 * Invoked with an accounts-list helper, builds a stand-selection fragment from the location's id
 * and the helper's list, then adds it to the bottom sheet.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.quadarix.core.MPLocation

class LocationStandsOpenerAlt(
    private val location: MPLocation,
    private val fragment: FloorPlanMIFragment
) : (AccountsListHelper?) -> Unit {

    override fun invoke(helper: AccountsListHelper?) {
        val bottomFragment = FloorPlanSelectStandFragment.newInstance(location.locationId, helper?.list ?: emptyList())
        fragment.addFragmentToBottomSheet(bottomFragment)
    }
}
