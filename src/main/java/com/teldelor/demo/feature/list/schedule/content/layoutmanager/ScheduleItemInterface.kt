package com.teldelor.demo.feature.list.schedule.content.layoutmanager

/**
 * An activity card spanning start..end, in minutes from the start of the day.
 */
interface ScheduleItemInterface : ScheduleItemContainer {
    val start: Int
    val end: Int
}
