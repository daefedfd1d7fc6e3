package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.MeetingParameter

import java.time.ZoneId

/**
 * Throws if the current parameter is null or not a MeetingParameter.
 */
internal suspend fun MeetingWizardViewModel.applyLocalTimeZone(id: ZoneId) {
    localTimeZoneId = id

    // Restart search for available timeslots
    requestAvailableTimes(_meetingParameter.value as MeetingParameter)
}
