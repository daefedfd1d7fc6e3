package com.teldelor.demo.meeting.wizard

/**
 * Retry action that reissues the regular meeting request with the current meeting parameters.
 */
internal class RegularMeetingRetry(private val model: MeetingWizardViewModel) : () -> Unit {
  override fun invoke() {
    model.makeRegularMeetingRequest(model._meetingParameter.value)
  }

}
