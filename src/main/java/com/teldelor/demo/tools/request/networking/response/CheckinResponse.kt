package com.teldelor.demo.tools.request.networking.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The reply of a meeting check-in: the id of the account checked in.
 */
@Keep
data class CheckinResponse(
    @SerializedName("success")
    val success: Int = 0,
    @SerializedName("error")
    val error: String? = null,
)
