package com.teldelor.demo.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The floor plan image of the event, as the sync data gives it.
 */
@Keep
data class Floorplan(
    @SerializedName("url")
    val url: String? = null,
)
