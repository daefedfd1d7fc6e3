package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.ChatAccountRole

/**
 * A row of a group chat's participants list: a role header or a participant.
 */
sealed class ChatParticipant

data class ChatRoleHeader(val role: ChatAccountRole) : ChatParticipant()

data class ChatGroupParticipant(val chatUser: ChatUser, val account: Account? = null) : ChatParticipant()
