/*
 * Opens the meeting profile for a meeting id, through the activity extension imported from
 * MeetingProfileActivity.
 */
package com.teldelor.demo.feature.core.flags

import android.app.Activity
import com.teldelor.demo.meeting.profile.MeetingProfileActivity.Companion.showMeetingProfileById

/** The meeting profile. */
object FlagMeetingProfile {
    fun showById(activity: Activity?, id: Long) {
        // A null activity opens nothing.
        activity?.showMeetingProfileById(id)
    }
}
