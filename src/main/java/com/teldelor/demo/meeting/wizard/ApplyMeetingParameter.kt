/*
 * Applies a new meeting parameter by re-requesting available times for it.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.MeetingParameter

internal suspend fun MeetingWizardViewModel.applyMeetingParameter(parameter: MeetingParameter) {
    requestAvailableTimes(parameter)
}
