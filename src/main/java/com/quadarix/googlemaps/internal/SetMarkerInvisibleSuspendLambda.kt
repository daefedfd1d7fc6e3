/*
 * Hides the view state's marker by handing the shared HideMarkerLambda, which sets it invisible,
 * to safeApply.
 */
package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.model.Marker

internal class SetMarkerInvisibleSuspendLambda(private val state: ViewState) {
    fun run() = state.marker.safeApply(HideMarkerLambda)

    private object SetMarkerInvisibleLambda : (Marker) -> Unit {
        override fun invoke(marker: Marker) = marker.setVisible(false)
    }
}
