package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The shape that exhibitor and visitor categories share in the sync feed.
 */
@Keep
data class CategoryJsonShadow(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("parent") val parent: Long? = null,
    @SerializedName("hide_matchmaking") val hideMatchmaking: Boolean = false,
    @SerializedName("hide_delegates") val hideDelegates: Boolean = false,
    @SerializedName("enable_table_meetings") val enableTableMeetings: Boolean = false,
    @SerializedName("disable_buyers_list") val disableBuyersList: Boolean = false,
    @SerializedName("hide_meetings") val hideMeetings: Boolean = false
)
