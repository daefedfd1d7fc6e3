package com.teldelor.demo.tools.request.socket.model

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.google.gson.annotations.SerializedName

/**
 * An account that a new group chat starts with.
 */
@Keep
data class UserGroupInfoData(
    @SerializedName("id")
    val id: Long,
) {
    constructor(account: AccountEntity) : this(account.id)
}
