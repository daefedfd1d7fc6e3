package com.teldelor.demo.floorplan.mapsindoor

import com.quadarix.core.MPLocation
import com.quadarix.core.QuadaRix

/**
 * Getter of a copy of the list of locations from the QuadaRix SDK.
 */
suspend fun loadLocations(): List<MPLocation> {
    // toList returns a separate list, not the SDK's own list object.
    return QuadaRix.getLocations().toList()
}
