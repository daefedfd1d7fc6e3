/*
 * Schedules one-shot background work through WorkManager. scheduleReminder turns a target time
 * into an initial delay, tags the request and attaches input data. WorkManager later runs doWork
 * on this worker.
 */
package com.teldelor.demo.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.Data
import com.teldelor.demo.app.EPApplication
import kotlinx.coroutines.coroutineScope
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

class NotificationReminder(context: Context, workerParams: WorkerParameters)
    : CoroutineWorker(context, workerParams) {

    companion object {
        const val PARAM_NAME = "parameter.name"

        fun scheduleReminder(time: ZonedDateTime, data: Data, tag: String){
            // The delay is the target time minus now, in milliseconds, so a time 90 seconds ahead
            // gives 90000. The tag lets callers find or cancel the request through WorkManager.
            val sendData =
                OneTimeWorkRequestBuilder<NotificationReminder>()
                    .setInitialDelay(time.toInstant().toEpochMilli() - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                    .addTag(tag)
                    .setInputData(data)
                    .build()

            WorkManager
                .getInstance(EPApplication.epApp.applicationContext)
                .enqueue(sendData)
        }
    }

    override suspend fun doWork(): Result = coroutineScope {
        val appContext = applicationContext

        val name = inputData.getString(PARAM_NAME)

        // An exception here yields Result.failure, which WorkManager does not retry.
        try {
            sendNotification("Simple Work Manager","SUCCESS")
            Result.success()
        } catch (exception: Exception) {
            Result.failure()
        }
    }

    private fun sendNotification(title: String, message: String){
    }
}
