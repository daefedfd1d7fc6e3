/*
 * Passes a loaded rating detail to the view model; a null detail does nothing.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail

private suspend fun prepareDetail(
    model: MeetingRatingViewModel,
    detail: MeetingRatingsDetail?
) {
    detail?.let {
        model.prepareMeeting(it)
    }
}
