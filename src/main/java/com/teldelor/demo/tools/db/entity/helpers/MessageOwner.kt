package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity

/**
 * A chat message with the account of its sender, when the accounts table has it.
 */
data class MessageOwner(val message: UserChatMessageEntity, val account: Account? = null)
