/*
 * Accepts an optional map of locations to accounts-list helpers and leaves it untouched.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.quadarix.core.MPLocation

internal fun FloorPlanMIFragment.ignoreLocationsMap(map: Map<MPLocation, AccountsListHelper>?) {
    // Not used
}
