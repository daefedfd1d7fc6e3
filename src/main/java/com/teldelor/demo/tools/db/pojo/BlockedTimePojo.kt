package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One record of the sync feed, as the server sends it.
 */
@Keep
data class BlockedTimePojo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("start") val start: Long? = null,
    @SerializedName("end") val end: Long? = null,
    @SerializedName("account") val account: List<Long>? = null
)
