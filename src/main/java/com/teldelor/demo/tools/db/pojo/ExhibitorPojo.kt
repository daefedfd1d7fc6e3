package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One record of the sync feed, as the server sends it.
 */
@Keep
data class ExhibitorPojo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("account") val account: Long? = null,
    @SerializedName("category") val category: Long? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("country_id") val countryId: Long? = null,
    @SerializedName("is_new") val isNew: Boolean = false,
    @SerializedName("city") val city: String? = null,
    @SerializedName("header_image_mobile_url") val headerImageMobileUrl: String? = null,
    @SerializedName("parent_exhibitor") val parentExhibitor: Long? = null,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("images") val images: List<Long>? = null,
    @SerializedName("media") val media: List<Long>? = null,
    @SerializedName("tags") val tags: List<Long>? = null,
    @SerializedName("activity_categories") val activityCategories: List<Long>? = null,
    @SerializedName("interest_categories") val interestCategories: List<Long>? = null
)
