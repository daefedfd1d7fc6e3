package com.teldelor.demo.matching.model

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.pojo.UserBMPojo
import com.google.gson.annotations.SerializedName

/**
 * The reply of `account/bmlist`: the matchmaking list of the current account.
 */
@Keep
data class BMEntityResponse(
    @SerializedName("list")
    val list: List<UserBMPojo>? = null,
)
