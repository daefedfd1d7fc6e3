/*
 * Reminds a user to rate a meeting once it has ended, through WorkManager. scheduleNotification
 * puts the user and meeting ids into the work's input and delays the work until the meeting's end.
 * Later, doWork reads both ids back, drops the reminder when they no longer fit, and otherwise
 * passes FCMHandler.showForRating a notification description built on the spot.
 */
package com.teldelor.demo.notification.schedule

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.notification.NotificationActionType
import com.teldelor.demo.notification.model.NotificationShowInterface
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/**
 * Once a confirmed meeting has ended, reminds the user who confirmed it to rate it; the
 * notification opens the meeting's rating as a rating push does.
 */
class MeetingRatingNotificationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Every path returns success, so WorkManager never retries a skipped reminder.
     */
    override suspend fun doWork(): Result {
        // A missing key reads as -1, which the meetingId < 0 check turns into a silent success.
        val meetingId = inputData.getLong(ARG_MEETING, -1L)
        val userId = inputData.getLong(ARG_USER, -1L)
        // Nothing is shown once another user has logged in.
        if (meetingId < 0 || AppDelegate.instance.userId != userId) return Result.success()
        // info carries the meeting id as text, which NotificationShowInterface uses to name the
        // object a notification is about; the receiver is the user who scheduled it.
        FCMHandler.showForRating(applicationContext, object : NotificationShowInterface {
            override val id: Int = meetingId.toInt()
            override val uuid: String? = null
            override val actionType: NotificationActionType = NotificationActionType.Rating
            override val title: String = applicationContext.getString(R.string.meeting_rate_action)
            override val body: String? = null
            override val receiver: Long = userId
            override val info: String = meetingId.toString()
        })
        return Result.success()
    }

    companion object {
        private val TAG = MeetingRatingNotificationWorker::class.java.simpleName
        /**
         * Both keys are written by scheduleNotification and read by doWork, so the two must stay
         * the same.
         */
        private const val ARG_USER = "user"
        private const val ARG_MEETING = "meeting"

        /** One reminder per meeting: confirming again replaces the earlier one. */
        fun scheduleNotification(userId: Long, meetingId: Long, end: LocalDateTime) {
            // A meeting ending ten minutes from now gives a delay of 600000 ms. An end already
            // past gives a negative duration, clamped to 0 so the work runs at once. end is read
            // in the device's default zone, like LocalDateTime.now().
            val delay = Duration.between(LocalDateTime.now(), end).toMillis().coerceAtLeast(0L)
            val request = OneTimeWorkRequestBuilder<MeetingRatingNotificationWorker>()
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setInputData(workDataOf(ARG_USER to userId, ARG_MEETING to meetingId))
                .build()
            // For meeting 42 the unique name is "MeetingRatingNotificationWorker.42".
            WorkManager.getInstance(EPApplication.epApp.applicationContext)
                .enqueueUniqueWork("$TAG.$meetingId", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
