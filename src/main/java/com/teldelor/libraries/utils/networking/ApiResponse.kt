package com.teldelor.libraries.utils.networking

import com.google.gson.annotations.SerializedName

/**
 * Common reply of the backend: a status flag, or an error with its code.
 */
data class ApiResponse(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("error_code") val errorCode: Int? = null,
)
