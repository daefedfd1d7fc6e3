package com.quadarix.googlemaps.internal

import com.quadarix.core.MPPoint
import com.quadarix.googlemaps.converters.toLatLng
import y9.l_2

internal class SetPositionLambda(
    private val anchor: MPPoint
) : (l_2) -> Unit {
    override fun invoke(marker: l_2) {
        marker.j(anchor.latLng.toLatLng())
        // The floor index is passed as a Float, e.g. floor 2 becomes 2.0f.
        marker.n(anchor.floorIndex.toFloat())
    }
}
