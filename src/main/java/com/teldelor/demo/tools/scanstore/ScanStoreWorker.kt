/*
 * A WorkManager job that asks the application's scan store manager to send scans. The work runs on
 * the Default dispatcher, with an exception handler attached.
 */
package com.teldelor.demo.tools.scanstore

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.teldelor.demo.app.EPApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Keep
class ScanStoreWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        val TAG = ScanStoreWorker::class.java.simpleName
    }

    /**
     * Uncaught failures of coroutines in this context go to the log and to Crashlytics.
     */
    private val errorHandler = ScanStoreWorkerExceptionHandler()
    private val contextDefault = Dispatchers.Default + errorHandler

    override suspend fun doWork(): Result = withContext(contextDefault) {
        Log.d(TAG, ScanStoreWorker::javaClass.name)
        EPApplication.epApp.prepareAppDelegate().scanStoreManager.sendScans()
        // Success is reported once sendScans returns, whatever it did.
        return@withContext Result.success()
    }
}
