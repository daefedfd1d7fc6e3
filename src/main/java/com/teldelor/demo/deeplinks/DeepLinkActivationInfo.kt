package com.teldelor.demo.deeplinks

import com.google.gson.annotations.SerializedName

/**
 * The steps an account still has to take (set a password, add a photo, write a message), as the
 * server's link lookup or the user sync report them.
 */
data class DeepLinkActivationInfo(
    @SerializedName("token")
    val token: String?,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("force_password")
    var forcePassword: Boolean = false,
    @SerializedName("force_photo")
    var forcePhoto: Boolean = false,
    @SerializedName("force_message")
    var forceMessage: Boolean = false
) {
    /** No step left. */
    fun isEmpty() = !forcePassword && !forcePhoto && !forceMessage
}
