package com.teldelor.demo.tools.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * What kind of account or object an analytic action concerns.
 */
@Keep
data class ObjectTypes(
    @SerializedName("exhibitor")
    val exhibitor: Boolean = false,
    @SerializedName("sponsor")
    val isSponsor: Boolean = false,
    @SerializedName("company")
    val company: Boolean = false,
    @SerializedName("position")
    val position: Boolean = false,
    @SerializedName("speaker")
    val speaker: Boolean = false,
    @SerializedName("moderator")
    val moderator: Boolean = false,
) {
    /**
     * The kinds that are set, e.g. "exhibitor,speaker".
     */
    val objectTypeDescription: String
        get() = listOfNotNull(
            "exhibitor".takeIf { exhibitor },
            "sponsor".takeIf { isSponsor },
            "company".takeIf { company },
            "position".takeIf { position },
            "speaker".takeIf { speaker },
            "moderator".takeIf { moderator },
        ).joinToString(",")
}
