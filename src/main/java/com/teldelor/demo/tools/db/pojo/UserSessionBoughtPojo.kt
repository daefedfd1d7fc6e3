package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One record of the sync feed, as the server sends it.
 */
@Keep
data class UserSessionBoughtPojo(
    @SerializedName("session_id") val sessionId: Long = 0L,
    @SerializedName("status") val status: Int? = null
)
