package com.teldelor.demo.tools.db.entity.user

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import com.teldelor.demo.tools.request.socket.model.WsResponse
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * A chat message. isLocal marks a message written here and not yet accepted by the server; isAck a
 * read that the server has confirmed. correspondent is the server's key of the message.
 */
@Keep
@Entity(tableName = UserChatMessageEntity.TableName)
data class UserChatMessageEntity(
    @PrimaryKey val uuid: String,
    val message: String? = null,
    val chatId: String? = null,
    val correspondent: String? = null,
    val direction: ChatMessageDirection? = null,
    val isIncoming: Boolean = direction == ChatMessageDirection.In,
    val createdAt: ZonedDateTime? = null,
    val senderMD5: String? = null,
    val senderID: Long? = null,
    val isLocal: Boolean = false,
    val isRead: Boolean = false,
    val isAck: Boolean = false,
) {
    /** The account of the sender, as the accounts table keys it. */
    val ownerId: String? get() = senderID?.toString()

    @Ignore
    constructor(message: WsResponse.ChatMessage) : this(
        uuid = message.uuid,
        message = message.message,
        chatId = message.chatId,
        correspondent = message.correspondent,
        direction = message.direction,
        createdAt = message.createdAt,
        senderMD5 = message.senderID?.toString(),
        senderID = message.senderID,
        isRead = message.isRead,
        isAck = message.isRead,
    )

    /** An admin notification shown as a message of the notification card (chat "-1"). */
    @Ignore
    constructor(notification: UserNotificationEntity) : this(
        uuid = notification.uuid ?: notification.id.toString(),
        message = notification.message,
        chatId = NotificationChatId,
        direction = ChatMessageDirection.In,
        createdAt = notification.created?.let { ZonedDateTime.ofInstant(Instant.ofEpochSecond(it), ZoneId.systemDefault()) },
        senderID = notification.sender,
        isRead = notification.isRead,
        isAck = true,
    )

    companion object {
        const val TableName = "user_chat_messages"
        const val NotificationChatId = "-1"
    }
}
