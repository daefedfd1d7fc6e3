package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.tools.utils.floorplan.InitState

/**
 * Collector of the map initialization state.
 * Delegates handling of the event to the corresponding method in the ViewModel.
 */
suspend fun FloorPlanMIViewModel.initStateCollector(state: InitState) {
    // Every emitted state is forwarded unchanged, with no filtering here.
    onChangeInitMapState(state)
}
