/*
 * Suspending callback that shows or removes the confirm button, then has the activity update its
 * button colors.
 */
package com.teldelor.demo.meeting.profile

import android.view.View

class MeetingConfirmButtonVisibility(private val activity: MeetingProfileActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        activity.binding.meetingConfirmButton.visibility = if (enabled) View.VISIBLE else View.GONE
        // Runs after the visibility change, so it sees the new state.
        activity.updateButtonsColor()
    }
}
