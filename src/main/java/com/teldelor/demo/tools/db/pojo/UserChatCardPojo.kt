package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.helpers.ChatUser
import java.time.ZonedDateTime

/**
 * A chat card as the chat socket lists it: a direct chat keyed by its correspondent, or a group.
 */
@Keep
data class UserChatCardPojo(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("isGroup") val isGroup: Boolean = false,
    @SerializedName("dateTime") val dateTime: ZonedDateTime? = null,
    @SerializedName("lastMessage") val lastMessage: String? = null,
    @SerializedName("accountInfo") val accountInfo: List<ChatUser>? = null,
)
