package com.quadarix.googlemaps.internal

import w9.c_2
import y9.p_2

internal class AddItemSuspendLambda(
    private val state: ViewState,
    private val item: c_2,
    private val markerOptions: p_2
) {
    fun run() {
        // Every run calls d again and adds its result to polygons.
        state.polygons.add(item.d(markerOptions))
    }
}
