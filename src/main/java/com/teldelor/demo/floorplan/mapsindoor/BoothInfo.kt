package com.teldelor.demo.floorplan.mapsindoor

import kotlinx.parcelize.Parcelize

/**
 * The booth row of the stand sheet; [booth] is the name the map gives the stand.
 */
@Parcelize
data class BoothInfo(val booth: String?) : StandInfoInterface
