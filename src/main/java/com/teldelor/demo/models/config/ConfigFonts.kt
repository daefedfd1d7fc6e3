/*
 * Optional header and text font strings read from JSON; each stays null when absent.
 */
package com.teldelor.demo.models.config

import com.google.gson.annotations.SerializedName

data class ConfigFonts(
    @SerializedName("header")
    val header: String? = null,

    @SerializedName("text")
    val text: String? = null
)
