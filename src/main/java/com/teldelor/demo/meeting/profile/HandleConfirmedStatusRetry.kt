package com.teldelor.demo.meeting.profile

/**
 * Event to handle the meeting confirmed status
 */
internal class HandleConfirmedStatusRetry(private val viewModel: com.teldelor.demo.meeting.profile.MeetingProfileViewModel) : () -> Unit {
    /**
     * Re-runs the confirmed-status handling and keeps no state of its own.
     */
    override fun invoke() = viewModel.handleConfirmedStatus()
}
