/*
 * Creates a ViewState for each view model that has a marker, polygon or 2D model and whose id is
 * not yet in the renderer's viewStates. invoke() runs the whole pass.
 */
package com.quadarix.googlemaps.internal

import com.quadarix.core.MPViewModel

internal class AddMarkersLambda(
    private val viewModels: List<MPViewModel>,
    private val renderer: MapRenderer,
    private val viewStates: MutableMap<String, ViewState>
) {


    operator fun invoke() {
        viewModels.forEach { locationView ->
            if (!renderer.viewStates.containsKey(locationView.id) &&
                (
                        locationView.propertyData.hasMarker() ||
                                locationView.propertyData.hasPolygon() ||
                                locationView.propertyData.has2DModel()
                        ) 
            ) {
                // If two view models share an id that is not yet known, the later one's ViewState
                // replaces the earlier one's.
                viewStates[locationView.id] = ViewState(locationView, renderer.mainDispatcher, renderer.ioDispatcher)
            }
        }
    }
}
