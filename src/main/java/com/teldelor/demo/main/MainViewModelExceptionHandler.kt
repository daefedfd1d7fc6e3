/*
 * Coroutine exception handler that logs uncaught coroutine failures as errors under the main view
 * model's tag.
 */
package com.teldelor.demo.main

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class MainViewModelExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The context is logged as text, and the exception is passed as the throwable so its stack
        // trace is printed; nothing is rethrown.
        Log.e(MainViewModel.TAG, "context: $context", exception)
    }
}
