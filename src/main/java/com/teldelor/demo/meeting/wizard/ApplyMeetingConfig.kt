package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.models.config.MeetingConfig

/**
 * Converts seconds to minutes with integer division, so 900 becomes 15 and anything under 60
 * becomes 0.
 */
internal suspend fun MeetingWizardViewModel.applyMeetingConfig(config: MeetingConfig) {
    // Apply step in minutes
    meetingStepInMinutes = config.meetingTimeStep / 60

    // Request available time intervals for the current parameter
    requestAvailableTimes(_meetingParameter.value)

    // Add media files configuration option
    canAddMediaFile = config.canAddMediaFile

    // Save the configuration
    meetingConfig = config
}
