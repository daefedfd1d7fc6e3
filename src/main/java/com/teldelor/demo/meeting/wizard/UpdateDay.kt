/*
 * Builds the day list from currentDay onward and, when a day is selected, its time ranges. A
 * selected day that is no longer offered is cleared together with its time, and the focus index
 * tracks the nearest listed day.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.DayContainer
import com.teldelor.libraries.utils.extension.nearestDayIndex
import java.time.LocalDate
import java.time.ZoneId

internal fun MeetingWizardViewModel.updateDay(zone: ZoneId, currentDay: LocalDate): Pair<List<DayContainer>, List<AvailableTimeHelper.TimeHourContainer>?> {
    val allDays = availableTimes?.getDates(zone)?.filter {
        it >= currentDay
    } ?: listOf()

    val allowedDay = meetingDay
    if (!allDays.contains(allowedDay)) {
        meetingDay = null
        meetingTime = null
    }
    val day = meetingDay
    // Without a selected day and without a previous focus, focus on the current day
    val focusDay = if (day == null && focusDayIndex == null) currentDay else day
    // With no selected day but an earlier focus, focusDay is null, so the focus index is cleared.
    focusDayIndex = focusDay?.let { nearestDayIndex(it, allDays) }

    val dates = allDays.map {
        DayContainer(it, it == day)
    }

    // Time ranges use meetingStepInMinutes steps, with duration as the minimum minutes.
    val times = day?.let { date ->
        availableTimes?.getTimeRangesFor(
            date = date,
            zone = zone,
            minutesStep = meetingStepInMinutes,
            minimumMinutes = duration
        )
    }

    return dates to times
}
