/*
 * Forwards a colour update for the given id to updateColors.
 */
package com.teldelor.demo.meeting.wizard

internal suspend fun MeetingWizardViewModel.applyColors(id: Long) {
    updateColors(id)
}
