package com.teldelor.demo.floorplan.mapsindoor

/**
 * The enabled argument is discarded, so calling this changes no state.
 */
internal fun FloorPlanMIFragment.logFloorSelectEnabled(enabled: Boolean) {
    // The floor select state is observed but not acted upon
}
