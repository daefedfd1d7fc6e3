package com.teldelor.demo.models.config

import android.util.Base64
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * HTTP Basic credentials of the event's server.
 */
@Keep
data class ServerCredentials(
    @SerializedName("user")
    val user: String? = null,
    @SerializedName("password")
    val password: String? = null,
) {
    /**
     * "user:password" in Base64, or null when no user is set.
     */
    val base64Credentials: String?
        get() = user?.let { Base64.encodeToString("$it:${password.orEmpty()}".toByteArray(), Base64.NO_WRAP) }
}
