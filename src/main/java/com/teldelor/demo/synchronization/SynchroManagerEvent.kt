/*
 * Schedules background synchronization with WorkManager by queuing SynchroWorker either once right
 * away or as a repeating unique job, and cancels it again. Both kinds of request carry the same
 * WORK_TAG, so stopPeriodic removes one-time and periodic work alike. The periodic job is keyed by
 * UNIQUE_WORK_NAME, so repeated startPeriodic calls replace the schedule instead of stacking
 * copies.
 */
package com.teldelor.demo.synchronization

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import java.util.concurrent.TimeUnit

object SynchroManagerEvent {

    private val TAG = SynchroManagerEvent::class.java.simpleName
    private val UNIQUE_WORK_NAME = TAG + ".work.name"
    private val WORK_TAG = "${TAG}.onetime.work.tag"

    fun startNowOneTime() {
        Log.d(TAG, "$TAG.startNowOneTime time: ${System.currentTimeMillis()}")
        // Work is queued only when the current event has an id; otherwise the call does nothing.
        // This request sets no constraints, so it may run without a network.
        AppDelegate.getInstance().event?.id?.let {
            Log.d(TAG, "$TAG. executeStartNow")
            val work = OneTimeWorkRequest.Builder(SynchroWorker::class.java)
                .addTag(WORK_TAG)
                .build()
            WorkManager.getInstance(EPApplication.epApp.applicationContext).enqueue(work)
        }
    }

    fun startPeriodic() {
        Log.d(TAG, "$TAG.startPeriodic")
        val constrains = Constraints
            .Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresStorageNotLow(true)
            .build()
        val timeUnit = TimeUnit.MINUTES
        // Fifteen minutes is the shortest interval WorkManager allows for periodic work. A retried
        // run waits 5 minutes, and the wait doubles on each further retry.
        val work = PeriodicWorkRequest.Builder(SynchroWorker::class.java, 15, timeUnit)
            .setConstraints(constrains)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, timeUnit)
            .addTag(WORK_TAG)
            .build()
        WorkManager.getInstance(EPApplication.epApp.applicationContext).enqueueUniquePeriodicWork(UNIQUE_WORK_NAME, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, work)
    }

    /**
     * Cancels the tagged work if any exists and returns the state of the cancel operation.
     */
    fun stopPeriodic(): LiveData<Operation.State>? {
        Log.d(TAG, "$TAG.stopPeriodic")
        val isWorkExists = try {
            // get() blocks the calling thread until WorkManager answers. A failed query counts as
            // no work, so the method then returns null.
            WorkManager.getInstance(EPApplication.epApp.applicationContext).getWorkInfosByTag(WORK_TAG).get().isNotEmpty()
        } catch (e: Exception) {
            Log.e("Synchronization", "$TAG. isWorkExists", e)
            false
        }
        Log.d(TAG, "$TAG. isWorkExists: $isWorkExists")
        return if (isWorkExists) {
            WorkManager.getInstance(EPApplication.epApp.applicationContext).cancelAllWorkByTag(WORK_TAG).state
        } else {
            null
        }
    }
}
