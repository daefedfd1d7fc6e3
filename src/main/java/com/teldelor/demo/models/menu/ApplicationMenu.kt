package com.teldelor.demo.models.menu

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The menu of an event's config: its sections, in server order.
 */
@Keep
data class ApplicationMenu(
    @SerializedName("sections")
    val sections: List<Section>? = null,
)
