/*
 * Forwards each value of getPelveVik's position flow to handleCrowdLocation, collecting in the
 * given scope until that scope is cancelled.
 */
package com.teldelor.demo.floorplan.mapsindoor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun FloorPlanMIFragment.collectCrowdPosition(scope: CoroutineScope) {
    viewModel.getPelveVik().position.onEach { location ->
        handleCrowdLocation(location)
    }.launchIn(scope)
}
