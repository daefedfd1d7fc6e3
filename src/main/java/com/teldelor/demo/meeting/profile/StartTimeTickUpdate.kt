package com.teldelor.demo.meeting.profile

import com.teldelor.demo.app.AppDelegate
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Handles the countdown to the start of a confirmed meeting. The ticks
 * show weeks, days, hours and minutes till the meeting start.
 * @param [millisUntilFinished] left time in millis
 */
internal suspend fun com.teldelor.demo.meeting.profile.MeetingProfileViewModel.updateStartTimeTicks(millisUntilFinished: Long) {
    val user = AppDelegate.getInstance().user
    val isModerator = user?.account?.account?.isModerator == true
    // moderators may join earlier than other participants
    val joinThresholdMillis = TimeUnit.MINUTES.toMillis(
        if (isModerator) 30
        else 10
    )
    // Stays enabled when millis is zero or negative, so joining is possible after the start.
    val enableButton = millisUntilFinished <= joinThresholdMillis
    _enableJoinRoom.emit(enableButton)

    // For 9 days 5 hours 30 minutes: weeks 1, days 2, hours 5, minutes 30.
    Duration.ofMillis(millisUntilFinished).run {
        val hours = toHours()
        val days = toDays()
        val remainingDays = (days % 7).toInt()
        val weeks = days.toInt() / 7
        // Keeps only the hours left beyond whole days, dropping the full days.
        val remainingHours = (hours - TimeUnit.DAYS.toHours(days)).toInt()
        val remainingMinutes = (toMinutes() - TimeUnit.HOURS.toMinutes(hours)).toInt()

        _countDownWeek.emit(weeks)
        _countDownDay.emit(remainingDays)
        _countDownHour.emit(remainingHours)
        _countDownMinute.emit(remainingMinutes)
    }
}
