package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One record of the sync feed, as the server sends it.
 */
@Keep
data class UserSessionRatingPojo(
    @SerializedName("session_id") val sessionId: Long = 0L,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("notes") val notes: String? = null
)
