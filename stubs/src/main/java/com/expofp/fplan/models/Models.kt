// Stands in for the data types of the ExpoFP floor-plan SDK (com.expofp.fplan), which no registry
// serves: the booth details and the route that FplanView hands to its events listener.
package com.expofp.fplan.models

/** A booth or an exhibitor picked on the plan; [type] is "booth" or "exhibitor". */
class BoothDetails(val type: String?, val id: String, val name: String?, val externalId: String?)

class RoutePointInfo(val x: Double, val y: Double)

/** One straight leg of a route, [distance] in metres. */
class RouteLineInfo(val startPoint: RoutePointInfo, val endPoint: RoutePointInfo, val label: String?, val distance: Double)

/** A route end: [id] is the booth name the route was asked for, [name] its shown name. */
class RouteBoothInfo(val id: String, val name: String?)

/** A found route: [distance] as shown (e.g. "12 m"), [time] the walk in seconds. */
class RouteInfo(
    val name: String?,
    val number: Int?,
    val startBooth: RouteBoothInfo?,
    val endBooth: RouteBoothInfo?,
    val distance: String,
    val time: Int,
    val lines: List<RouteLineInfo>
)
