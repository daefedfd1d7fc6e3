package com.teldelor.demo.meeting.ratings.edit

/**
 * Callable wrapper that asks the view model to fetch meeting forms.
 */
internal class GetMeetingFormsAction(private val model: MeetingRatingViewModel): () -> Unit {
    override fun invoke() {
        model.getMeetingForms()
    }
}
