/*
 * Forwards each observed WebSocket lifecycle event unchanged to handleWebSocketEvent.
 */
package com.teldelor.demo.tools.request.socket

import com.tinder.scarlet.WebSocket

internal fun WSSocketApiService.handleObservedEvent(event: WebSocket.Event) {
    handleWebSocketEvent(event)
}
