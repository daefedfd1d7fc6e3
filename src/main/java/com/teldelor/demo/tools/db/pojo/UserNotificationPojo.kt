package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One record of the sync feed, as the server sends it.
 */
@Keep
data class UserNotificationPojo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("action_type") val actionType: String? = null,
    @SerializedName("receiver") val receiver: Long? = null,
    @SerializedName("sender") val sender: Long? = null,
    @SerializedName("created") val created: Long? = null,
    @SerializedName("is_read") val isRead: Boolean = false,
    @SerializedName("info") val info: String? = null
)
