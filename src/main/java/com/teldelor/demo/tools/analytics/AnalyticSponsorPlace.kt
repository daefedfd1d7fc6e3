package com.teldelor.demo.tools.analytics

import com.google.gson.annotations.SerializedName

/**
 * The list a sponsor banner was shown in.
 */
enum class AnalyticSponsorPlace {
    @SerializedName("exhibitors") Exhibitor,
    @SerializedName("speakers") Speakers,
    @SerializedName("visitors") Visitors,
    @SerializedName("products") Products,
    @SerializedName("sessions") Sessions,
}
