package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PolygonOptions

internal class AddItemSuspendLambda(
    private val state: ViewState,
    private val item: GoogleMap,
    private val markerOptions: PolygonOptions
) {
    fun run() {
        // Every run calls d again and adds its result to polygons.
        state.polygons.add(item.addPolygon(markerOptions))
    }
}
