package com.teldelor.demo.meeting.wizard

import java.time.ZoneId

internal suspend fun MeetingWizardViewModel.applyLocalTimeZone(id: ZoneId) {
    localTimeZoneId = id

    // Restart search for available timeslots
    requestAvailableTimes(_meetingParameter.value)
}
