/*
 * Holds the current-time marker row, which the layout centres at its minute of the day.
 */
package com.teldelor.demo.feature.list.schedule.content.presentmodel

import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.schedule.content.layoutmanager.ScheduleCurrentTimeRowInterface

/**
 * The current-time marker at center minutes of the day.
 */
data class CurrentTimePresentModel(
    override val id: Long,
    override val center: Int,
) : CalendarPresentModel(), ScheduleCurrentTimeRowInterface {
    /**
     * No payload is built, whatever other is.
     */
    override fun payloadBy(other: EqualsInterface?): Any? = null
}
