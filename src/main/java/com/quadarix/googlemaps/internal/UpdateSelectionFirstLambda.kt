package com.quadarix.googlemaps.internal

internal class UpdateSelectionFirstLambda(private val renderer: MapRenderer) {
    /**
     * Evaluates to null without calling a() while no selection overlay is set.
     */
    fun run() = renderer.selectionOverlay?.a()
}
