/*
 * Holds per-category tax amounts parsed by Gson from the JSON keys named in @SerializedName, each
 * defaulting to 0.0, and is Parcelable for passing between components.
 */
package com.teldelor.demo.models.config

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfigTax(
    @SerializedName("ticket")
    val ticket: Double = 0.0,

    @SerializedName("ap")
    val ap: Double = 0.0,

    @SerializedName("accommodation")
    val accommodation: Double = 0.0,

    @SerializedName("transportation")
    val transportation: Double = 0.0,

    @SerializedName("session")
    val session: Double = 0.0
) : Parcelable
