/*
 * Runs sendPing on the IO dispatcher, keeping the socket send off the caller's dispatcher.
 */
package com.teldelor.demo.tools.request.socket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WSSocketApiService.tickerPingTask() {
    withContext(Dispatchers.IO) {
        sendPing()
    }
}
