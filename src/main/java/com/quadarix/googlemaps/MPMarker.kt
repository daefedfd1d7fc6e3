/*
 * Exposes a Google Maps marker as an MPIMarker, using its String tag as id.
 */
package com.quadarix.googlemaps

import com.google.android.gms.maps.model.Marker
import com.quadarix.core.models.MPIMarker

internal class MPMarker(
    private val marker: Marker
) : MPIMarker {
    override fun getId(): String? = marker.tag as? String
}
