/*
 * Runs one synchronization pass in the background for WorkManager. doWork prepares the app
 * delegate. Only if the database holds an event does it build a Synchronization from the database,
 * API URL and credentials, run its task on the IO dispatcher, and report success or failure back
 * to WorkManager.
 */
package com.teldelor.demo.synchronization

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.teldelor.demo.app.EPApplication
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SynchroWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        val TAG = SynchroWorker::class.java.simpleName
    }

    /**
     * Logs any uncaught coroutine exception together with the context it came from.
     */
    private val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(TAG, "from coroutine: $context", exception)
        }
    }

    override suspend fun doWork() = withContext(Dispatchers.Default + handler) {

        Log.d(TAG, "$TAG. try to Synchronize")

        val appDelegate = EPApplication.epApp.prepareAppDelegate()

        // With no event, nothing is synced and the run still reports success.
        appDelegate.dbRoom.event?.let { event ->

            val synchroHandler = Synchronization(
                applicationContext,
                appDelegate.dbRoom,
                appDelegate.commonSettings.apiUrl,
                appDelegate.commonSettings.serverCredentials?.base64Credentials
            )

            Log.d(TAG, "$TAG.call task")
            withContext(Dispatchers.IO + this@SynchroWorker.handler) {
                try {
                    Log.d(TAG, "$TAG.")
                    synchroHandler.task()
                    Log.d(TAG, "$TAG. success")
                    Result.success()
                } catch (e: Exception) {
                    // task() threw, so the shared isFree flag is set back to true before the run
                    // is reported as failed.
                    Synchronization.isFree.set(true)
                    Log.e("Synchronization", "$TAG. synchroHandler.task()", e)
                    Result.failure()
                }
            }
        } ?: Result.success()
    }
}
