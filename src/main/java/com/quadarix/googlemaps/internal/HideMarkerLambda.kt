/*
 * Stateless function object that hides any marker passed to it.
 */
package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.model.Marker

internal object HideMarkerLambda : (Marker) -> Unit {
    override fun invoke(marker: Marker) = marker.setVisible(false)
}
