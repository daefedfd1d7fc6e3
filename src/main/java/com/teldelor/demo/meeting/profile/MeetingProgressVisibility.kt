/*
 * Shows the progress bar and disables the buttons wrapper while show is true, and reverses both
 * when it is false.
 */
package com.teldelor.demo.meeting.profile

import android.view.View

class MeetingProgressVisibility(private val activity: MeetingProfileActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(show: Boolean) {
        activity.binding.meetingButtonsWrap.isEnabled = !show
        activity.binding.meetingProfileProgressBarView.visibility = if (show) View.VISIBLE else View.GONE
    }

}
