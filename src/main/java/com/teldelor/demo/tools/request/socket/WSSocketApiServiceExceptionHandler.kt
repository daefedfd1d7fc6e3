/*
 * Logs uncaught coroutine throwables under WSSocketApiService.TAG and does nothing else.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.extension.extendedLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The key parameter can only be CoroutineExceptionHandler.Key, which coroutines use to find their
 * exception handler.
 */
class WSSocketApiServiceExceptionHandler(key: CoroutineExceptionHandler.Key)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        throwable.extendedLog(WSSocketApiService.TAG)
    }
}
