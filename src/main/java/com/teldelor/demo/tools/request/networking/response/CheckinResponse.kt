package com.teldelor.demo.tools.request.networking.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The reply of a meeting check-in: the id of the account checked in, or none and the error of a refusal.
 */
@Keep
data class CheckinResponse(
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("error")
    val error: String? = null,
)
