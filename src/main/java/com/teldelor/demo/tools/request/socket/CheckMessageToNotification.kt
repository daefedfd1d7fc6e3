/*
 * Shows a system notification for an incoming, unread chat message, unless message notifications
 * are disabled. The local database is checked by uuid first, so a message that is already stored
 * raises no notification. The sender's account title becomes the notification label.
 */
package com.teldelor.demo.tools.request.socket

import android.util.Log
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection

internal fun WSSocketApiService.checkNotificationMessage(message: UserChatMessageEntity) {

    if (message.direction != ChatMessageDirection.In) {
        return
    }

    if (disableMessageNotification) {
        return
    }

    if (message.isRead) {
        return
    }

    Log.d(WSSocketApiService.TAG, "checkMessageToNotification(${message.uuid}, $userId, $disableMessageNotification)")
    val exists = dbChatRepository.messageByUuid(message.uuid)
    Log.d(WSSocketApiService.TAG, "checkMessageToNotification(${message.uuid})-> exists: $exists")
    // A stored message has already been handled, so it is not notified again.
    if (exists != null) {
        return
    }

    // With no ownerId, the label falls back to "?".
    val personTitle = message.ownerId?.let { dbChatRepository.accountTitle(it) } ?: "?"
    Log.d(WSSocketApiService.TAG, "checkMessageToNotification(${message.uuid})-> personTitle: $personTitle")
    // The id is the uuid's hash, as FCMHandler.cancelMessageNotification expects.
    FCMHandler.showChatMessageNotification(EPApplication.epApp, message.uuid.hashCode(), message, userId ?: -1L, personTitle)
}
