/*
 * Converts each hour group of available times into a TimeContainerWizard holding index-aligned
 * per-slot lists of times, enabled flags, visible flags and whether the slot lies inside the
 * chosen meeting period. Each slot adds exactly one entry to every list. The chosen period sits in
 * a shared reference this mapping may clear, and once cleared it stays null for all later slots
 * and hours.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.jvm.internal.Ref

internal object TimeContainersMapper {
    fun map(
        availableTimesList: List<AvailableTimeHelper.TimeHourContainer>?,
        eventZone: ZoneId,
        model: MeetingWizardViewModel,
        meetingPeriod: Ref.ObjectRef<Pair<LocalTime, LocalTime>?>,
    ): List<TimeContainerWizard>? {
        val list = availableTimesList ?: return null
        return list.map { item ->
            val (startTime, array) = item
            val left = mutableListOf<Boolean>()
            val visible = mutableListOf<Boolean>()
            val enabled = mutableListOf<Boolean>()
            val time = mutableListOf<ZonedDateTime>()
            array.forEach {
                // Drops the chosen period when its starting slot can no longer be a start time.
                // For example, with a period starting at 10:00 and the 10:00 slot disabled, no
                // later slot is marked.
                if (!it.enableForStartTime && meetingPeriod.element?.first == it.timeStart)
                    meetingPeriod.element = null
                // Marks a slot only if wholly inside the period; 10:00–11:00 marks 10:00–10:30 but
                // not 10:30–11:30.
                meetingPeriod.element?.let { period ->
                    left.add(period.first <= it.timeStart && period.second >= it.timeEnd)
                } ?: left.add(false)
                enabled.add(it.enableForStartTime && true)
                visible.add(it.visible)
                time.add(it.time)
            }
            TimeContainerWizard(
                time = startTime,
                timeList = time,
                eventZone = eventZone,
                localTimeZoneId = model.localTimeZoneId,
                titleColor = model.colorTime,
                isOnline = model.location is LocationSpinnerContainer.Online,
                enabled = enabled,
                visible = visible,
                left = left,
            )
        }
    }
}
