package com.teldelor.demo.tools.request.socket.model

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.google.gson.annotations.SerializedName

/**
 * An account added to an existing group chat.
 */
@Keep
data class GroupChatUser(
    @SerializedName("id")
    val id: Long,
) {
    constructor(account: AccountEntity) : this(account.id)
}
