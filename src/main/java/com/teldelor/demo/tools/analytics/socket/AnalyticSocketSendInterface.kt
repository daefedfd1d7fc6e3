package com.teldelor.demo.tools.analytics.socket

import kotlinx.coroutines.flow.StateFlow

/**
 * The socket side of the analytics: sends timing rows and reports the connection and the uuids
 * the server acknowledged.
 */
interface AnalyticSocketSendInterface {
    val onSocketChangeConnectState: StateFlow<Boolean>
    val onAnalyticInfoSuccess: StateFlow<String?>
    suspend fun sendAnalyticInfo(message: AnalyticSocketMessage)
}
