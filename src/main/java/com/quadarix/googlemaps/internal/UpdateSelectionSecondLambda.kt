package com.quadarix.googlemaps.internal

internal class UpdateSelectionSecondLambda(private val renderer: MapRenderer) {
    /**
     * Yields null and skips a() whenever selectionOverlay is null.
     */
    fun run() = renderer.selectionOverlay?.a()
}
