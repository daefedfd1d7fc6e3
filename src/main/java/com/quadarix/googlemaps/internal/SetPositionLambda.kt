/*
 * Moves a marker to the anchor's converted coordinates and sets its z-index to the floor index, so
 * higher floors draw above.
 */
package com.quadarix.googlemaps.internal

import com.quadarix.core.MPPoint
import com.quadarix.googlemaps.converters.toLatLng
import com.google.android.gms.maps.model.Marker

internal class SetPositionLambda(
    private val anchor: MPPoint
) : (Marker) -> Unit {
    override fun invoke(marker: Marker) {
        marker.setPosition(anchor.latLng.toLatLng())
        marker.setZIndex(anchor.floorIndex.toFloat())
    }
}
