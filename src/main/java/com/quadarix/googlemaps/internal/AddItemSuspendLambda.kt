package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PolygonOptions

internal class AddItemSuspendLambda(
    private val state: ViewState,
    private val map: GoogleMap,
    private val polygonOptions: PolygonOptions
) {
    fun run() {
        // Every run adds a new polygon to the map and to polygons.
        state.polygons.add(map.addPolygon(polygonOptions))
    }
}
