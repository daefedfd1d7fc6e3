/*
 * Sends a create-group-chat request with the title and member list over the socket on the IO
 * dispatcher, and returns the send call's Boolean result.
 */
package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.request.socket.model.SendMessageRequest
import com.teldelor.demo.tools.request.socket.model.UserGroupInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WSSocketApiService.createGroupChatResult(
    title: String,
    users: List<UserGroupInfoData>
): Boolean = withContext(Dispatchers.IO) {
    socketService.send(SendMessageRequest.createGroupChat(title, users))
}
