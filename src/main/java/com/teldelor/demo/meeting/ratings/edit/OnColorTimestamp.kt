/*
 * Stores a new colour timestamp, then refreshes the custom fields.
 */
package com.teldelor.demo.meeting.ratings.edit

private fun onColorTimestamp(model: MeetingRatingViewModel, timeStamp: Long) {
    model.colorTimeStamp = timeStamp
    model.updateCustomFields()
}
