/*
 * Logs any uncaught coroutine exception under the AppDelegate tag, together with the context it
 * failed in, and does nothing else with it.
 */
package com.teldelor.demo.app

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AppDelegateExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("AppDelegate", "coroutineContext: $context", exception)
    }
}
