package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.teldelor.demo.tools.db.ChatAccountRole
import kotlinx.parcelize.Parcelize

/**
 * A member of a chat: its account id, its role, whether it may only read, and its key on the chat
 * socket.
 */
@Parcelize
data class ChatUser(
    val id: Long,
    val correspondent: String,
    val role: ChatAccountRole = ChatAccountRole.User,
    val ro: Boolean = false,
) : Parcelable
