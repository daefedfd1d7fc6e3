/*
 * Logs each non-null crowd position and passes it to updateLocation; null positions are dropped
 * without logging.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.util.Log
import positioning.CrowdPosition

internal suspend fun FloorPlanMIFragment.handleCrowdLocation(location: CrowdPosition?) {
    location?.let {
        Log.v(FloorPlanMIFragment.TAG, "location: $it")
        viewModel.updateLocation(it)
    }
}
