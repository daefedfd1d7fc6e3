package com.teldelor.demo.meeting.profile

/**
 * Event to handle the meeting confirmed status after counting down
 */
internal class HandleConfirmedStatusFinish(private val viewModel: com.teldelor.demo.meeting.profile.MeetingProfileViewModel) : () -> Unit {
    override fun invoke() {
        // Only delegates to the view model's end countdown handler.
        viewModel.onFinishEndTimeCountDown()
    }
}
