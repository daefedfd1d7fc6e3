/*
 * Request body with a single email field, which Gson writes under the key "email".
 */
package com.teldelor.demo.tools.request.frontapi.model

import com.google.gson.annotations.SerializedName

data class ResendRequestModel(
    @SerializedName("email") val email: String
)
