/*
 * Coroutine exception handler bound to a view model that logs uncaught coroutine failures instead
 * of rethrowing them.
 */
package com.teldelor.demo.filterable.paged

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SpecialExceptionHandler(private val model: PagedListViewModel<*>): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The view model's class name is the log tag, and the coroutine context goes in the
        // message.
        Log.e(model.javaClass.simpleName, "coroutine: $context", exception)
    }
}
