/*
 * Logs a failed coroutine that carries this handler, with its context, under the manager's tag. It
 * then passes the exception to the optional listener; with a null listener it only logs.
 */
package com.teldelor.demo.tools.scanstore

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class ScanStoreManagerExceptionHandler(private val exceptionListener: ExceptionListener?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(ScanStoreManager.TAG, "coroutineContext: $context", exception)
        exceptionListener?.onException(exception)
    }
}
