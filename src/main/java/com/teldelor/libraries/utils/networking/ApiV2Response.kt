package com.teldelor.libraries.utils.networking

import com.google.gson.annotations.SerializedName

/**
 * Reply of the v2 api: the data, or the errors text.
 */
data class ApiV2Response<T>(
    @SerializedName("data") val data: T? = null,
    @SerializedName("errors") val errors: String? = null,
)
