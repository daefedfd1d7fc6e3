/*
 * Writes the stored meeting id into an Intent under the activity's meeting argument key.
 */
package com.teldelor.demo.meeting.ratings.edit

import android.content.Intent

class PutMeetingExtra(private val meeting: Long): Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra(MeetingRatingActivity.ARGUMENT_MEETING, meeting)
    }
}
