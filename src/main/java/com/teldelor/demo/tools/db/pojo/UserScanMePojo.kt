package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One record of the sync feed, as the server sends it.
 */
@Keep
data class UserScanMePojo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("account_id") val accountId: Long? = null,
    @SerializedName("created") val created: Long? = null
)
