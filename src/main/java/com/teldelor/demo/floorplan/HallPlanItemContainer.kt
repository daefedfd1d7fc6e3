package com.teldelor.demo.floorplan

/**
 * One hall of the hall-plan list: the hall, the page that draws its plan, and the sectors shown
 * as selected on it.
 */
data class HallPlanItemContainer(
    val hallId: Long,
    val title: String?,
    val url: String,
    val selectedSectors: List<Long> = emptyList(),
)
