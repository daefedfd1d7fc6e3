package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity

/**
 * Method used inside `prepareMeeting` to get meeting rating fields
 *
 * @param meeting any meeting details that inherits `MeetingRatingsDetail`
 */
internal suspend fun prepareMeetingRatingFields(
    model: MeetingRatingViewModel,
    meeting: MeetingRatingsDetail
): List<UserMeetingRatingFieldEntity>? {
    // Returns null without querying anything when the model has no repository.
    return model.repository?.meetingRatingFields(meeting.id)
}
