package com.quadarix.googlemaps.internal

import y9.l_2

internal class SetMarkerInvisibleSuspendLambda(private val state: ViewState) {
    fun run() = state.marker.safeApply(SetMarkerInvisibleLambda)

    /**
     * Holds no state, so one object is reused instead of a new lambda each run.
     */
    private object SetMarkerInvisibleLambda : (l_2) -> Unit {
        override fun invoke(marker: l_2) = marker.m(false)
    }
}
