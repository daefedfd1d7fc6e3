/*
 * Tick listener that ignores the remaining milliseconds it receives.
 */
package com.teldelor.demo.meeting.profile

private object MeetingProfileViewModelCountdownTickNoOp : (Long) -> Unit { override fun invoke(millisUntilFinished: Long) {} }
