/*
 * Reacts to each floor plan state by moving the map, setting the view model's enable flag and
 * showing or hiding the route widgets. Stand and location states move the camera, and the stand
 * case also opens a bottom-sheet fragment with the stand's exhibitors. Route states either select
 * chosen stands, prompt for an origin or destination, draw a route once both ends are known, or
 * fill in the origin and destination text. Every branch calls updateEnable; it passes false only
 * while a route is drawn with both ends known or while the route summary is shown.
 */
package com.teldelor.demo.floorplan.mapsindoor

import android.util.Log
import com.teldelor.demo.R
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible

internal suspend fun FloorPlanMIFragment.observeViewModelState(state: FloorPlanMIViewModel.State) {
    Log.v(FloorPlanMIFragment.TAG, "observe viewModel.state $state")
    when (state) {
        is FloorPlanMIViewModel.State.StandLocation -> {
            viewModel.updateEnable(true)
            // When mapControl is null the camera does not move, but the bottom sheet still opens.
            mapControl?.goTo(state.location)
            val locationId = state.location.locationId
            // A missing exhibitor list becomes an empty list, so the stand fragment always
            // receives a non-null list.
            val exhibitors = state.exhibitors?.list ?: emptyList()
            val fragment = FloorPlanSelectStandFragment.newInstance(locationId, exhibitors)
            addFragmentToBottomSheet(fragment)
        }
        is FloorPlanMIViewModel.State.Location -> {
            viewModel.updateEnable(true)
            mapControl?.goTo(state.location)
        }
        FloorPlanMIViewModel.State.None -> {
            viewModel.updateEnable(true)
            // Clearing the route and hiding both route widgets takes the screen out of any routing
            // step.
            clearRoute()
            binding.destinationBlock.gone()
            binding.routeWaitingHint.gone()
        }
        is FloorPlanMIViewModel.State.Route -> {
            // A non-null selectedStands takes precedence over the mode: the stands are selected
            // and the early return skips all mode handling below.
            if (state.selectedStands != null) {
                Log.v(FloorPlanMIFragment.TAG, "State.Route# selectedStands: ${state.selectedStands.size}")
                viewModel.updateEnable(true)
                enableStandLocationListener = false
                selectLocations(state.selectedStands)
                return
            }

            val source = state.source
            val destination = state.destination

            when (state.mode) {
                FloorPlanMIViewModel.RouteMode.SelectOriginPoint -> {
                    binding.routeType.setText(R.string.select_origin)
                    binding.destinationBlock.gone()
                    binding.routeWaitingHint.visible()
                    viewModel.updateEnable(true)
                }
                FloorPlanMIViewModel.RouteMode.SelectDestinationPoint -> {
                    binding.routeType.setText(R.string.select_destination)
                    binding.destinationBlock.gone()
                    binding.routeWaitingHint.visible()
                    viewModel.updateEnable(true)
                }
                FloorPlanMIViewModel.RouteMode.Route -> {
                    // With either end missing, no route is drawn and the controls stay enabled.
                    if (source == null || destination == null) {
                        viewModel.updateEnable(true)
                    } else {
                        viewModel.updateEnable(false)
                        binding.destinationBlock.gone()
                        binding.routeWaitingHint.gone()

                        // prefer the source location's point, fall back to the raw source point
                        (source.location?.point ?: source.point)?.let {
                            // A route is drawn only when the destination has a location with a
                            // point; otherwise nothing is drawn, although the controls were
                            // already disabled.
                            destination.location?.point?.let { to ->
                                setRouting(it, to)
                            }
                        }
                    }
                }
                FloorPlanMIViewModel.RouteMode.None -> {
                    // The origin label uses the location's externalId, falling back to its name;
                    // plain let runs even for a null location, and orEmpty turns that null into an
                    // empty label.
                    val sourceLocation = source?.location.let { location ->
                        location?.externalId ?: location?.name
                    }.orEmpty()
                    Log.v(FloorPlanMIFragment.TAG, "sourceLocation: '$sourceLocation'")
                    // Exhibitor companies are joined with ", " and prefixed with ": ", so
                    // companies A and B give ": A, B". An empty list joins to an empty string,
                    // which ifEmpty turns into null. In that case, and when there is no list, the
                    // text falls back to the current-location string if the source has a raw
                    // point, added without the ": " prefix, or else to an empty string.
                    val sourceTextList = source?.list?.list
                        ?.map { it.exhibitor.company }
                        ?.joinToString()
                        ?.ifEmpty { null }
                        ?.let { ": $it" }
                        ?: if (source?.point != null) getString(R.string.my_current_location) else ""
                    Log.v(FloorPlanMIFragment.TAG, "sourceTextList: '$sourceTextList'")
                    val sourceText = "$sourceLocation$sourceTextList"
                    Log.v(FloorPlanMIFragment.TAG, "sourceText: '$sourceText'")
                    binding.origin.setText(sourceText)
                    // The destination label uses only the location name, with no externalId and no
                    // current-location fallback.
                    val destinationLocation = destination?.location?.name ?: ""
                    Log.v(FloorPlanMIFragment.TAG, "destinationLocation: '$destinationLocation'")
                    val destinationTextList = destination?.list?.list
                        ?.map { it.exhibitor.company }
                        ?.joinToString()
                        ?.ifEmpty { null }
                        ?.let { ": $it" }
                        ?: ""
                    Log.v(FloorPlanMIFragment.TAG, "destinationTextList: '$destinationTextList'")
                    val destinationText = "$destinationLocation$destinationTextList"
                    Log.v(FloorPlanMIFragment.TAG, "destinationText: '$destinationText'")
                    binding.destination.setText(destinationText)
                    // Both text fields are filled before the summary block is made visible and the
                    // controls are disabled.
                    viewModel.updateEnable(false)
                    binding.destinationBlock.visible()
                    binding.routeWaitingHint.gone()
                }
            }
        }
        is FloorPlanMIViewModel.State.SelectedLocation -> {
            Log.v(FloorPlanMIFragment.TAG, "SelectedLocation# ${state.locations}")

            viewModel.updateEnable(true)
            // As in the selectedStands route case, the stand location listener is switched off
            // before the locations are selected.
            enableStandLocationListener = false
            selectLocations(state.locations)
        }
    }
}
