/*
 * Handles uncaught coroutine errors in synchronization by logging them and setting the shared
 * isFree flag to true.
 */
package com.teldelor.demo.synchronization

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Registering under the CoroutineExceptionHandler key lets a coroutine context use this object as
 * its exception handler.
 */
class SynchronizationExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("Synchronization", "handle scope error", exception)
        Synchronization.isFree.set(true)
    }
}
