package com.quadarix.googlemaps.internal

internal class UpdateSelectionSecondLambda(private val renderer: MapRenderer) {
    /**
     * Yields null and skips remove() whenever selectionOverlay is null.
     */
    fun run() = renderer.selectionOverlay?.remove()
}
