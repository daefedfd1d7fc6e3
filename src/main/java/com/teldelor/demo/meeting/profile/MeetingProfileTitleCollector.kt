/*
 * For each meeting record, sets the screen title from its status label plus a fixed text. It then
 * fills the profile views, passing the placeholder flag fixed at construction.
 */
package com.teldelor.demo.meeting.profile

import com.teldelor.demo.R
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel

class MeetingProfileTitleCollector(
    private val activity: MeetingProfileActivity,
    private val showPlaceholder: Boolean
) : suspend (MeetingDbModel) -> Unit {
    override suspend fun invoke(t: MeetingDbModel) {
        // A null status or titleId leaves only the fixed text in the title; titleId becomes a
        // resource id through toInt().
        val meetingStatus = t.meeting.status?.titleId?.let { activity.getString(it.toInt()) }
        activity.setTitle(listOfNotNull(meetingStatus, activity.getString(R.string.meeting_for_title)).joinToString(" "))
        activity.fillViews(t,showPlaceholder)
    }
}
