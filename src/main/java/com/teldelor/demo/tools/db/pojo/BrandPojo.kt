package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One record of the sync feed, as the server sends it.
 */
@Keep
data class BrandPojo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("brand_id") val brand_id: Long? = null,
    @SerializedName("product_id") val product_id: Long? = null,
    @SerializedName("modifiedAt") val modifiedAt: Long? = null,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("categories") val categories: List<Long>? = null
)
