package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A field of the visitor, exhibitor or product profiles, as the event config describes it:
 * how it is shown, whether it filters lists, and which visitor categories may see it (null: all).
 */
@Keep
data class ProfileField(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: ProfileFieldType? = null,
    @SerializedName("options")
    val options: List<ProfileFieldOption>? = null,
    @SerializedName("country")
    val country: Boolean = false,
    @SerializedName("use_in_filters")
    val useInFilters: Boolean = false,
    @SerializedName("show_in_profile_card")
    val showInProfileCard: Boolean = false,
    @SerializedName("system")
    val isSystem: Boolean = false,
    @SerializedName("permissions")
    val permissions: List<Long>? = null,
) {
    val isCheckBox: Boolean
        get() = type == ProfileFieldType.Checkbox
}
