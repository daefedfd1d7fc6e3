/*
 * Counts down from now to the meeting's start in one-minute ticks, passing each tick to
 * handleStartTimeTick and the end to handleConfirmedStatus.
 */
package com.teldelor.demo.meeting.profile

import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import java.util.concurrent.TimeUnit

/**
 * Event to handle counting down of the meeting confirmed status
 */
internal class HandleConfirmedStatusCountdown(
    private val meeting: MeetingDbModel,
    private val viewModel: com.teldelor.demo.meeting.profile.MeetingProfileViewModel
) : () -> Unit {

    override fun invoke() {
        val (countDownMillis, intervalMillis) = with(meeting) {
            val startMillis = start.toInstant().toEpochMilli()
            val nowMillis = System.currentTimeMillis()
            // The remaining time goes negative once the start has passed; a start 90 minutes away
            // gives (5,400,000 ms, 60,000 ms).
            startMillis - nowMillis to TimeUnit.MINUTES.toMillis(1)
        }
        viewModel.runCountdownTimer(countDownMillis, intervalMillis,
            viewModel::handleStartTimeTick,
            viewModel::handleConfirmedStatus
        )
    }
}
