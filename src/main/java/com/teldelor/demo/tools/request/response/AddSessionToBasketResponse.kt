package com.teldelor.demo.tools.request.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The reply of the basket calls; status true when the basket was changed.
 */
@Keep
open class AddSessionToBasketResponse(
    @SerializedName("status")
    val isStatusSuccess: Boolean = false,
)
