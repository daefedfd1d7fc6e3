/*
 * Passes each observed socket response straight to the event manager for handling.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.request.socket.model.WsResponse

internal fun WSSocketApiService.handleObservedMessage(response: WsResponse) {
    eventManager.handleWsResponse(response)
}
