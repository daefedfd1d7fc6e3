/*
 * Sets the action bar title to the floor-plan string, followed by the floor's display name when
 * one exists.
 */
package com.teldelor.demo.floorplan.mapsindoor

import androidx.appcompat.app.AppCompatActivity
import com.teldelor.demo.R
import com.quadarix.core.MPFloor

internal fun FloorPlanMIFragment.updateFloorTitle(floor: MPFloor?) {
    var title = getString(R.string.floor_plan)
    floor?.displayName?.let {
        // For example, a floor named Ground gives the floor-plan string, a colon, a space, then
        // Ground.
        title = "$title: $it"
    }
    (activity as? AppCompatActivity)?.supportActionBar?.let {
        it.title = title
    }
}
