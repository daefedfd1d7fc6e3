package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A predefined "other" meeting place: the value stored with the meeting and the text shown.
 */
@Keep
data class MeetingOtherLocation(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("text")
    val text: String? = null,
)
