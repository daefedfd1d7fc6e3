/*
 * Sends the shared ping request through socketService and ignores the send result.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.request.socket.model.SendMessageRequest

fun WSSocketApiService.sendPing() {
    socketService.send(SendMessageRequest.ping)
}
