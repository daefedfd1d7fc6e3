/*
 * Holds an on/off flag and three credential strings read from JSON.
 */
package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

data class PelveVikConfig(
    @SerializedName("enabled")
    val isEnabled: Boolean = false,
    @SerializedName("app_key")
    val appKey: String? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("secret")
    val secret: String? = null,
) {
    /**
     * True only when enabled and all three strings are non-null and non-empty, so one blank value
     * gives false.
     */
    val isNotEmpty: Boolean
        get() = isEnabled && !appKey.isNullOrEmpty() && !token.isNullOrEmpty() && !secret.isNullOrEmpty()
}
