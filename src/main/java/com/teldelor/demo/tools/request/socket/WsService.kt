/*
 * Scarlet websocket interface exposing connection events and WsResponse messages as Flows, plus a
 * method that pushes outgoing messages.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.request.socket.model.WsResponse
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow

interface WsService {
    @Receive
    fun observeEvents(): Flow<WebSocket.Event>
    @Receive
    fun observeMessage(): Flow<WsResponse>
    /**
     * Scarlet returns whether the message was enqueued for sending.
     */
    @Send
    fun send(message: Any?): Boolean
}
