package com.quadarix.googlemaps.internal

import y9.l_2

/**
 * Holds no state, so one shared object serves every marker.
 */
internal object HideMarkerLambda : (l_2) -> Unit {
    override fun invoke(marker: l_2) = marker.m(false)
}
