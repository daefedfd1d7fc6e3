package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity

/**
 * Method used inside `prepareMeeting` to update meeting rating fields
 *
 * @param fields meeting rating fields
 */
internal fun prepareMeetingUpdateFieldValues(
    model: MeetingRatingViewModel,
    fields: List<UserMeetingRatingFieldEntity>
) {
    // Replaces the whole published field list; an empty list clears earlier values.
    model.customFieldsValueResult.value = fields
}
