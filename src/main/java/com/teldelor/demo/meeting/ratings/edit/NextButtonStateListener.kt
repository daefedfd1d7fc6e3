/*
 * Passes each emitted enabled state to the activity's next button.
 */
package com.teldelor.demo.meeting.ratings.edit

class NextButtonStateListener(private val activity: MeetingRatingActivity): Function1<Boolean, Unit> {
    override fun invoke(isEnabled: Boolean) {
        activity.setNextButtonEnabled(isEnabled)
    }
}
