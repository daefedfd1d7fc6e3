package com.quadarix.googlemaps.internal

internal class RemoveOldSelectionLambda(private val renderer: MapRenderer) {
    /**
     * Yields null and skips remove() whenever selectionOverlay is null.
     */
    fun run() = renderer.selectionOverlay?.remove()
}
