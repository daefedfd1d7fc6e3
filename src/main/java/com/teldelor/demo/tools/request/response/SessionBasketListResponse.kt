package com.teldelor.demo.tools.request.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The user's basket: the status of each session by session id (2 = bought).
 */
@Keep
data class SessionBasketListResponse(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("data")
    val data: Map<String, Int>? = null,
)
