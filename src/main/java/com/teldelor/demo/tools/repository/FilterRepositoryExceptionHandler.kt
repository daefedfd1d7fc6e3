package com.teldelor.demo.tools.repository

import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * Logs coroutine failures under FilterRepository's tag.
 */
class FilterRepositoryExceptionHandler(key: CoroutineExceptionHandler.Key) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    /**
     * Handles uncaught [exception] in the given [context]. It is invoked
     * if coroutine has an uncaught exception.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only logs; the exception is neither rethrown nor retried here.
        Log.e(FilterRepository.TAG, "except", exception)
    }
}
