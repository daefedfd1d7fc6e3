// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core

import android.graphics.Point
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPVisibleRegion

/** Map projection between screen points and coordinates. */
interface MPIProjection {
    val zoom: Float
    val maxZoom: Float
    val nativeZoom: Float
    val visibleRegion: MPVisibleRegion

    fun fromScreenLocation(point: Point): MPLatLng

    fun toScreenLocation(latLng: MPLatLng): Point
}
