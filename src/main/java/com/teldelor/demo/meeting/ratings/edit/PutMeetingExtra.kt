package com.teldelor.demo.meeting.ratings.edit

import android.content.Intent

class PutMeetingExtra(private val meeting: Long): Function1<Intent, Unit> {
    override fun invoke(p1: Intent) {
        // Stores the meeting id as a Long extra under ARGUMENT_MEETING.
        p1.putExtra(MeetingRatingActivity.ARGUMENT_MEETING, meeting)
    }
}
