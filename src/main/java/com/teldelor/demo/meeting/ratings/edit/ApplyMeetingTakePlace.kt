/*
 * Sets the meeting-took-place checkbox to the given checked state.
 */
package com.teldelor.demo.meeting.ratings.edit

internal suspend fun MeetingRatingActivity.applyMeetingTakePlace(checked: Boolean) {
    binding.checkMeetingTakePlace.isChecked = checked
}
