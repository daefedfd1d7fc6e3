package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A sponsor's banner images: for each list of the app one portrait and one tablet image.
 */
@Keep
data class SponsorshipPojo(
    @SerializedName("exhibitors") val exhibitors: Images? = null,
    @SerializedName("products") val products: Images? = null,
    @SerializedName("speakers") val speakers: Images? = null,
    @SerializedName("sessions") val sessions: Images? = null,
    @SerializedName("visitors") val visitors: Images? = null
) {
    @Keep
    data class Images(
        @SerializedName("portrait") val portrait: String? = null,
        @SerializedName("tablet") val tablet: String? = null
    )

    enum class ListType { Exhibitors, Products, Speakers, Sessions, Visitors }

    enum class ImageType { Portrait, Tablet }
}
