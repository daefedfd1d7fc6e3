package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A login and password that the config asks for before the app opens.
 */
@Keep
data class Authorization(
    @SerializedName("user")
    val user: String? = null,
    @SerializedName("password")
    val password: String? = null,
)
