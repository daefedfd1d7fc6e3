package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import java.time.ZonedDateTime

/**
 * A chat of the chat list: the stored chat, its correspondent's key and account, the user's role
 * in it and its unread messages.
 */
data class ChatCardHelper(
    val chat: UserChatCardEntity,
    val correspondent: String? = null,
    val account: Account? = null,
    val unreadMessagesCount: Int = 0,
    val maxUnreadedTime: ZonedDateTime? = null,
    val lastMessage: String? = chat.lastMessage,
    val chatUserRole: ChatAccountRole? = null,
) {
    val hasUnreadMessages: Boolean get() = unreadMessagesCount > 0
}
