/*
 * A coroutine exception handler that logs each uncaught failure, with its context and stack trace,
 * under SessionsPagedViewModel.TAG and does not rethrow.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.feature.list.sessions.SessionsPagedViewModel
import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the key, which is typed as CoroutineExceptionHandler.Key.
 */
internal class SessionsExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(SessionsPagedViewModel.TAG, "coroutine: $context", exception)
    }
}
