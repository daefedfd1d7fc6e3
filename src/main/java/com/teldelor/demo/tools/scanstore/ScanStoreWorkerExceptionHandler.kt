/*
 * Logs a coroutine failure under the worker's tag and records it in Firebase Crashlytics as a
 * non-fatal report. This way failures in background sends also reach crash reporting, not only
 * logcat.
 */
package com.teldelor.demo.tools.scanstore

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ScanStoreWorkerExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(ScanStoreWorker.TAG, "handler", exception)
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
