/*
 * Gson model of a recommended exhibitor id with its "perc" percentage. Absent fields default to 0.
 */
package com.teldelor.demo.recommendations

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExhibitorRecommendation(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("perc")
    val percent: Int = 0,
)
