/*
 * Returns the current event's MapsPeople floor plan config through AppDelegate, or null when the
 * event or any nested config is absent.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.FloorPlanEventConfig

private object PredefinedMapsPeopleConfig : () -> FloorPlanEventConfig.MapsPeopleEventConfig? {
    override fun invoke(): FloorPlanEventConfig.MapsPeopleEventConfig? {
        return AppDelegate.instance.event?.config?.floorPlanConfig?.mapsPeople
    }
}
