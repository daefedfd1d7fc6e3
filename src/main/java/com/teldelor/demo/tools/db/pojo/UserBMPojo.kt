package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One entry of the matchmaking list the server sends.
 */
@Keep
data class UserBMPojo(
    @SerializedName("account") val account: Long = 0L,
    @SerializedName("rank") val rank: Int? = null,
)
