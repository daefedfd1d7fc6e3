package com.quadarix.googlemaps.internal

internal class ClearSelectionLambda(private val renderer: MapRenderer) {
    /**
     * Evaluates to null without calling remove() while no selection overlay is set.
     */
    fun run() = renderer.selectionOverlay?.remove()
}
