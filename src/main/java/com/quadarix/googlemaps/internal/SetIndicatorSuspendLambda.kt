package com.quadarix.googlemaps.internal

import w9.c_2
import y9.j_2

internal class SetIndicatorSuspendLambda(
    private val state: ViewState,
    private val source: c_2,
    private val options: j_2
) {
    fun run() {
        // This replaces any earlier groundOverlay, and the old one is not removed here.
        state.groundOverlay = source.b(options)
        // Attach the view state's id to the created overlay
        state.groundOverlay?.c(state.id)
    }
}
