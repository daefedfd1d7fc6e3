package com.teldelor.demo.floorplan.mapsindoor

import com.quadarix.core.MPLocation

/**
 * Stand filtering for the specified exhibitor on the given floor. Uses pairs MPLocation -> AccountsListHelper.
 */
fun exhibitorStandsFilter(
    standsMap: Map<MPLocation, AccountsListHelper>,
    floorIndex: Int?,
    exhibitor: Long
) : List<MPLocation> {
    val result = mutableListOf<MPLocation>()

    standsMap.forEach { (stand, accountLocationHelper) ->
        if (accountLocationHelper.list.any { it.exhibitor.id == exhibitor } &&
            stand.floorIndex == floorIndex
        ) {
            result += stand
        }
    }

    return result
}
