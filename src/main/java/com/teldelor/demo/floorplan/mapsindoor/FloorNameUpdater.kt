package com.teldelor.demo.floorplan.mapsindoor

import com.quadarix.core.MPFloor

/**
 * Sets the current floor, if one is given.
 */
suspend fun FloorPlanMIViewModel.floorNameUpdater(floor: MPFloor?) {
    // A null floor keeps the current value instead of clearing it.
    floor?.apply {
        floorLiveData.value = this
    }
}
