package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One record of the sync feed, as the server sends it.
 */
@Keep
data class SponsorPojo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("web") val web: String? = null,
    @SerializedName("exhibitor") val exhibitor: Long? = null,
    @SerializedName("sponsorship") val sponsorship: SponsorshipPojo? = null
)
