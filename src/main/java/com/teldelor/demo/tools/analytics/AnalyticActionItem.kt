/*
 * Gson payloads for analytics: a general action on an object with optional extra data, and a
 * sponsor action tied to a place. @Keep and @SerializedName fix the JSON field names even when the
 * code is shrunk.
 */
package com.teldelor.demo.tools.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnalyticActionItem(
    @SerializedName("action")
    val action: AnalyticAction,
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("object_type")
    val objectType: AnalyticObjectType,
    @SerializedName("object_id")
    val objectId: String,
    @SerializedName("object_additional_id")
    val objectAdditionalID: String?,
    @SerializedName("data")
    val analyticData: AnalyticData?,
    @SerializedName("object_source")
    val objectSource: String?,
    @SerializedName("object_exhibitor")
    val objectExhibitor: Boolean,
) {
    @Keep
    data class AnalyticData(
        @SerializedName("object_types")
        val objectTypes: ObjectTypes?,
        @SerializedName("country_code")
        val countryCode: String?,
        @SerializedName("ip")
        val ip: String?,
    )
}

/**
 * Sponsor actions carry a place and an object id, but no object type.
 */
@Keep
data class AnalyticSponsorActionItem(
    @SerializedName("action")
    val action: AnalyticAction,
    @SerializedName("place")
    val actionPlace: AnalyticSponsorPlace,
    @SerializedName("object_id")
    val idObject: String,
    @SerializedName("device_id")
    val deviceId: String?,
)
