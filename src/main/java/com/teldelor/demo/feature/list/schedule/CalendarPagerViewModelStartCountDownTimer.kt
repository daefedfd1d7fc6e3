/*
 * Refreshes the current-time marker once a minute for the selected day. The code first suspends
 * until the next whole minute. It then runs a CountDownTimer that ticks every minute until the
 * last second of begin's day. Each tick either publishes the minutes since startOfDay or cancels
 * the timer. When the timer finishes, it calls launchCountDownTimer.
 */
package com.teldelor.demo.feature.list.schedule

import android.os.CountDownTimer
import com.teldelor.demo.feature.list.schedule.content.presentmodel.CurrentTimePresentModel
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

internal suspend fun CalendarPagerViewModel.startCountDownTimer(
    begin: ZonedDateTime,
    selectedDay: LocalDate,
    startOfDay: ZonedDateTime
) {
    // For example, begin 10:15:42 gives 10:16:00. The delay is the milliseconds until then, and
    // delay returns at once if that is not positive.
    val current = begin.truncatedTo(ChronoUnit.MINUTES).plusMinutes(1)
    val timeToNextMinute = current.toInstant().toEpochMilli() - System.currentTimeMillis()
    delay(timeToNextMinute)

    // For example, begin on some day gives 23:59:59 of that day in begin's zone, as epoch millis.
    val end = begin.truncatedTo(ChronoUnit.DAYS).plusDays(1).minusSeconds(1).toInstant().toEpochMilli()
    countDownTimer = object : CountDownTimer(end - System.currentTimeMillis(), TimeUnit.MINUTES.toMillis(1)) {
        override fun onTick(tick: Long) {
            // Compares the view model's current selection with the day captured at launch, so the
            // timer stops itself once another day is chosen.
            if (this@startCountDownTimer.selectedDay.value == selectedDay) {
                this@startCountDownTimer.currentTimePresent.value = listOf(
                    CurrentTimePresentModel(  // Emulate fake 'data source model'
                        -1L,
                        Duration.between(startOfDay, ZonedDateTime.now(eventZoneId)).toMinutes().toInt()
                    )
                )
            } else {
                this@startCountDownTimer.cancelCountDownTimer()
            }
        }
        override fun onFinish() {
            this@startCountDownTimer.launchCountDownTimer()  // 'Fake' infinity counter
        }
    }

    countDownTimer?.start()
}
