/*
 * Adapts a Google Maps Projection to MPIProjection, converting between MPLatLng and native LatLng
 * through the converter extensions for screen-point and visible-region queries.
 */
package com.quadarix.googlemaps

import android.graphics.Point
import com.google.android.gms.maps.Projection
import com.quadarix.core.MPIProjection
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPVisibleRegion
import com.quadarix.googlemaps.converters.toLatLng
import com.quadarix.googlemaps.converters.toMPLatLng
import com.quadarix.googlemaps.converters.toMPVisibleRegion

internal class MPProjection(
    internal val projection: Projection,
    override val zoom: Float,
    override val maxZoom: Float
) : MPIProjection {

    /**
     * Native zoom is the same value as the zoom passed in at construction.
     */
    override val nativeZoom: Float
        get() = zoom

    override fun fromScreenLocation(point: Point): MPLatLng = projection.fromScreenLocation(point).toMPLatLng()

    /**
     * Recomputed from the projection on each read rather than stored.
     */
    override val visibleRegion: MPVisibleRegion
        get() = projection.visibleRegion.toMPVisibleRegion()

    override fun toScreenLocation(latLng: MPLatLng): Point = projection.toScreenLocation(latLng.toLatLng())
}
