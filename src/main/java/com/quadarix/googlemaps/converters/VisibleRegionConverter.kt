/*
 * Converts a map's visible region both ways between the Google Maps VisibleRegion and the core
 * MPVisibleRegion, converting each of the four corner points and the bounding LatLngBounds
 * separately.
 */
package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.VisibleRegion
import com.quadarix.core.models.MPVisibleRegion

object VisibleRegionConverter {
    @JvmStatic
    fun toMPVisibleRegion(visibleRegion: VisibleRegion): MPVisibleRegion {
        return MPVisibleRegion(
            visibleRegion.farLeft.toMPLatLng(),
            visibleRegion.farRight.toMPLatLng(),
            visibleRegion.nearLeft.toMPLatLng(),
            visibleRegion.nearRight.toMPLatLng(),
            visibleRegion.latLngBounds.toMPLatLngBounds()
        )
    }

    @JvmStatic
    fun toVisibleRegion(mpVisibleRegion: MPVisibleRegion): VisibleRegion {
        // Google's VisibleRegion constructor takes the near corners first, unlike the far-first
        // argument list in toMPVisibleRegion, so reordering either list would swap corners without
        // any compile error.
        return VisibleRegion(
            mpVisibleRegion.nearLeft.toLatLng(),
            mpVisibleRegion.nearRight.toLatLng(),
            mpVisibleRegion.farLeft.toLatLng(),
            mpVisibleRegion.farRight.toLatLng(),
            mpVisibleRegion.latLngBounds.toLatLngBounds()
        )
    }
}
