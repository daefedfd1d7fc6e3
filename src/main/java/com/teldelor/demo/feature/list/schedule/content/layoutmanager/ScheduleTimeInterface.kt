/*
 * Adds an integer center property to the ScheduleItemContainer contract.
 */
package com.teldelor.demo.feature.list.schedule.content.layoutmanager

interface ScheduleTimeInterface : ScheduleItemContainer {
    val center: Int
}
