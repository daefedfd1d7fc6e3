/*
 * Carries theme colors from JSON as raw strings, covering tints, fonts, login, register and
 * scan-login buttons, menu states and sponsor stroke. No value is parsed or checked here, so any
 * caller needs its own fallback for a null.
 */
package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigTrackColors(
    @SerializedName("primary_tint")
    val primaryTint: String? = null,

    @SerializedName("secondary_tint")
    val secondaryTint: String? = null,

    @SerializedName("third_tint")
    val thirdTint: String? = null,

    @SerializedName("primary_font")
    val primaryFont: String? = null,

    @SerializedName("secondary_font")
    val secondaryFont: String? = null,

    @SerializedName("third_font")
    val thirdFont: String? = null,

    @SerializedName("login_but_color")
    val loginButtonBackground: String? = null,

    @SerializedName("login_but_text")
    val loginButtonText: String? = null,

    @SerializedName("reg_but_color")
    val registerButtonBackground: String? = null,

    @SerializedName("reg_but_text")
    val registerButtonText: String? = null,

    @SerializedName("menu_color")
    val menuBackground: String? = null,

    @SerializedName("sheader_text_color")
    val menuSectionHeaderText: String? = null,

    @SerializedName("sheader_background_color")
    val menuSectionBackground: String? = null,

    @SerializedName("menu_text_color")
    val menuText: String? = null,

    @SerializedName("selected_menu_color")
    val menuBackgroundSelected: String? = null,

    @SerializedName("selected_menu_text_color")
    val menuTextSelected: String?,

    @SerializedName("sponsor")
    val sponsorStrokeColor: String?,

    @SerializedName("scan_login_but_color")
    val scanLoginButtonColor: String? = null,
    @SerializedName("scan_login_text_color")
    val scanLoginButtonTextColor: String? = null
)
