/*
 * Gson-mapped reply holding one flag, "valid", false when the field is absent.
 */
package com.teldelor.libraries.utils.networking

import com.google.gson.annotations.SerializedName

data class CheckTokenResponseData(
    @SerializedName("valid") val valid : Boolean = false
)
