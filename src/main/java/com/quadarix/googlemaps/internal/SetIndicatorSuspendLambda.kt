/*
 * Adds a ground overlay from the options to the map, stores it on the view state and tags it with
 * its id unless the add returned null.
 */
package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.GroundOverlayOptions

internal class SetIndicatorSuspendLambda(
    private val state: ViewState,
    private val source: GoogleMap,
    private val options: GroundOverlayOptions
) {
    fun run() {
        state.groundOverlay = source.addGroundOverlay(options)
        // Attach the view state's id to the created overlay
        state.groundOverlay?.setTag(state.id)
    }
}
