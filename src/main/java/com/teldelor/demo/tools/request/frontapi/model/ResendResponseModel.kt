/*
 * Response body that Gson reads from the "msg" and "error" keys; either field may be null when the
 * key is missing.
 */
package com.teldelor.demo.tools.request.frontapi.model

import com.google.gson.annotations.SerializedName

data class ResendResponseModel(
    @SerializedName("msg") val message: String?,
    @SerializedName("error") val error: Boolean?
)
