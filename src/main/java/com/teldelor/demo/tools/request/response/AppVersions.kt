package com.teldelor.demo.tools.request.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The reply of `app/settings`: the lowest app version each platform must have.
 */
@Keep
data class AppVersions(
    @SerializedName("required")
    val required: Required? = null,
) {
    @Keep
    data class Required(
        @SerializedName("android")
        val android: String? = null,
    )
}
