package com.teldelor.demo.feature.list.schedule.content.presentmodel

import com.teldelor.demo.feature.list.core.EqualsInterface
import com.teldelor.demo.feature.list.schedule.content.holder.TimeRowPayload
import com.teldelor.demo.feature.list.schedule.content.layoutmanager.ScheduleTimeInterface
import java.time.LocalTime

/**
 * A line of the time grid at center minutes of the day: an hour or half-hour label, or a plain
 * divider.
 */
data class TimeRowPresentModel(
    val minute: Int,
    override val center: Int,
    val time: TimePresent,
    val viewType: ViewType,
) : CalendarPresentModel(), ScheduleTimeInterface {

    override val id: Long get() = minute.toLong()

    data class TimePresent(val time: LocalTime?)

    sealed class ViewType {
        data class Hour(val color: Int) : ViewType()
        data class HalfHour(val color: Int) : ViewType()
        object Divider : ViewType()
    }

    override fun payloadBy(other: EqualsInterface?) = TimeRowPayload(time, viewType)
}
