package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One record of the sync feed, as the server sends it.
 */
@Keep
data class ProductPojo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("ref_type") val ref_type: String? = null,
    @SerializedName("ref_id") val ref_id: Long? = null,
    @SerializedName("images") val images: List<Long>? = null,
    @SerializedName("media") val media: List<Long>? = null,
    @SerializedName("custom_info") val customInfo: com.teldelor.demo.models.CustomInfoArray? = null,
    @SerializedName("video_type") val videoType: com.teldelor.demo.tools.db.entity.helpers.VideoType? = null,
    @SerializedName("video_embed") val videoEmbed: String? = null,
    @SerializedName("video_link") val videoLink: String? = null,
)
