/*
 * Gson model of the ip lookup reply. Every field is optional, and the ip is read from the reply's
 * query key.
 */
package com.teldelor.demo.tools.analytics.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IpInfoEntity(
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("query")
    val ip: String? = null,
) {
    /**
     * Any other status text leaves status null.
     */
    enum class Status {
        @SerializedName("success") Success,
        @SerializedName("fail") Fail,
    }
}
