/*
 * Sets the route mode on a Routing state; any other state becomes a new Routing with nulls and
 * RouteMode.None.
 */
package com.teldelor.demo.floorplan.expofp

import com.teldelor.demo.floorplan.expofp.ExpoFPViewModel.RouteMode
import com.teldelor.demo.floorplan.expofp.ExpoFPViewModel.State

fun ExpoFPViewModel.setWaitedPointType(type: RouteMode) {
    val state = (_state.value as? State.Routing)?.copy(mode = type)
        ?: State.Routing(null, null, RouteMode.None)

    _state.value = state
}
