package com.teldelor.demo.feature.list.schedule.content.layoutmanager

/**
 * The current-time marker, centred at its minute of the day.
 */
interface ScheduleCurrentTimeRowInterface : ScheduleItemContainer {
    val center: Int
}
