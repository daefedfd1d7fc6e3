package com.teldelor.demo.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The event's settings for exhibitor events.
 */
@Keep
data class ExEventsConfig(
    @SerializedName("show_on_demand")
    val showOnDemandEvents: Boolean = false,
    @SerializedName("demo_mode")
    val demoMode: Boolean = false,
    @SerializedName("disable_tracks")
    val disableTracks: Boolean = false,
)
