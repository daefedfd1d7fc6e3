/*
 * Maps the view model's loading state onto the screen: the info container shows while loading,
 * hides on success just before initialiseMaps runs, and an error triggers showInitialiseError;
 * other states change nothing.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.view.View

internal suspend fun FloorPlanMIFragment.handleLoadingState(state: FloorPlanMIViewModel.LoadingState) {
    when (state) {
        FloorPlanMIViewModel.LoadingState.Loading -> {
            binding.infoContainer.visibility = View.VISIBLE
        }
        FloorPlanMIViewModel.LoadingState.Success -> {
            binding.infoContainer.visibility = View.GONE
            initialiseMaps()
        }
        FloorPlanMIViewModel.LoadingState.Error -> {
            showInitialiseError()
        }
        else -> {}
    }
}
