package com.teldelor.demo.tools.db.entity.helpers

import android.os.Parcelable
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import kotlinx.parcelize.Parcelize

/**
 * The chat a chat screen opens: the chat, its correspondent's account and its members (null when
 * the members are not known).
 */
@Parcelize
data class ChatGroupCardHelper(
    val chat: UserChatCardEntity,
    val account: Account? = null,
    val accountInfo: List<ChatUser>? = null,
) : Parcelable {

    constructor(card: ChatCardHelper) : this(card.chat, card.account)

    /** A direct chat with the account, keyed by its account key, not created until its first message. */
    constructor(account: Account) : this(
        UserChatCardEntity(id = (account.accountId ?: account.id).toString(), name = account.title, isCreated = true),
        account,
    )
}
