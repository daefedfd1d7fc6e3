/*
 * Turns a route result into a ShowRoute mode on the current Routing state and works out an arrival
 * time from the route's time in seconds.
 */
package com.teldelor.demo.floorplan.expofp

import com.expofp.fplan.models.RouteInfo
import com.teldelor.demo.floorplan.expofp.ExpoFPViewModel.RouteMode
import com.teldelor.demo.floorplan.expofp.ExpoFPViewModel.State
import java.time.ZonedDateTime

fun ExpoFPViewModel.applyDirectionRoute(route: RouteInfo?) {

    // A route missing either booth is ignored, as is any state other than Routing.
    route?.takeIf { !(it.startBooth == null || it.endBooth == null) }?.let {
        (state.value as? State.Routing)?.let { lastState ->

            val lastMode = lastState.mode as? RouteMode.ShowRoute

            // When time and distance both match, the previous mode is reused so its arrival time
            // stays fixed; otherwise time 120 read at 10:00 gives an arrival of 10:02.
            val mode = if (lastMode != null && (lastMode.time == it.time && lastMode.distance == it.distance)) {
                lastMode
            } else {
                RouteMode.ShowRoute(
                    it.distance,
                    it.time,
                    ZonedDateTime.now().plusSeconds(it.time.toLong())
                )
            }

            _state.value = lastState.copy(mode = mode)
        }
    }
}
