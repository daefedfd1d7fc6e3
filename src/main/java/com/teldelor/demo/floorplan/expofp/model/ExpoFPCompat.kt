/*
 * Copies the ExpoFP plan library's route and booth-detail objects into internal data classes
 * through one compat extension property per library type. Conversion nests: each line converts its
 * two points, and a route converts its optional start and end booths and maps every line in order.
 */
package com.teldelor.demo.floorplan.expofp.model

import com.expofp.fplan.models.BoothDetails
import com.expofp.fplan.models.RouteBoothInfo
import com.expofp.fplan.models.RouteInfo
import com.expofp.fplan.models.RouteLineInfo
import com.expofp.fplan.models.RoutePointInfo

// The plan's points, lines, booths, routes and details in the app's own form.
internal data class RoutePointCompat(val x: Double, val y: Double)
internal data class RouteLineCompat(val start: RoutePointCompat, val end: RoutePointCompat, val distance: Double)
internal data class RouteBoothCompat(val booth: String)
internal data class RouteCompat(
    val title: String?,
    val distance: String,
    val start: RouteBoothCompat?,
    val end: RouteBoothCompat?,
    val lines: List<RouteLineCompat>
)
internal data class DetailsCompat(val id: String?, val name: String?, val externalId: String?, val type: String?)

internal val RoutePointInfo.compat get() = RoutePointCompat(x, y)
internal val RouteLineInfo.compat get() = RouteLineCompat(
    startPoint.compat,
    endPoint.compat,
    distance
)
/**
 * A booth keeps its name and falls back to its id when the name is null.
 */
internal val RouteBoothInfo.compat get() = RouteBoothCompat(name ?: id)

internal val RouteInfo.compat get() = RouteCompat(
    name,
    distance,
    startBooth?.compat,
    endBooth?.compat,
    lines.map { it.compat }
)

internal val BoothDetails.compat get() = DetailsCompat(
    id,
    name,
    externalId,
    type
)
