/*
 * Records whether search is enabled and has the activity rebuild its options menu.
 */
package com.teldelor.demo.floorplan.mapsindoor

internal fun FloorPlanMIFragment.updateSearchEnabled(enabled: Boolean) {
    enableSearch = enabled
    activity?.invalidateOptionsMenu()
}
