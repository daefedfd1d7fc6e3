package com.teldelor.demo.floorplan.expofp.model

import floorplan.BoothDetails
import floorplan.RouteBoothInfo
import floorplan.RouteInfo
import floorplan.RouteLineInfo
import floorplan.RoutePointInfo

internal val RoutePointInfo.compat get() = RoutePointCompat(x, y)
internal val RouteLineInfo.compat get() = RouteLineCompat(
    start?.compat,
    end?.compat,
    distance
)
internal val RouteBoothInfo.compat get() = RouteBoothCompat(booth)

/**
 * A missing start or end stays null instead of throwing, and each line is converted one to one,
 * keeping its order.
 */
internal val RouteInfo.compat get() = RouteCompat(
    title,
    distance,
    start?.compat,
    end?.compat,
    lines.map { it.compat }
)

internal val BoothDetails.compat get() = DetailsCompat(
    id,
    title,
    location,
    image
)
