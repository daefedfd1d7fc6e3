package com.teldelor.demo.tools.request.socket

import com.teldelor.demo.tools.request.socket.model.SendMessageRequest

/**
 * A null lastKey is sent as an empty string.
 */
internal fun WSSocketApiService.requestChatMessagesSend(
    correspondent: String,
    lastKey: String?,
    isGroup: Boolean
): Boolean = socketService.send(
    SendMessageRequest.chatMessages(
        correspondentUuid = correspondent,
        lastKey = lastKey ?: "",
        requestUserType = isGroup,
        // without a last key the whole history is requested and not cached
        limit = if (lastKey == null) {
            100_000
        } else {
            // Later pages after lastKey are fetched 100 at a time and cached.
            100
        },
        cache = lastKey != null
    )
)
