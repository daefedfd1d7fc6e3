package com.teldelor.demo.models.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Who the participants list shows: inactive accounts, speakers, moderators, exhibitor members,
 * the visitors of chosen categories, and the visitors that the exclude filters leave out.
 */
@Keep
data class DelegateListConfig(
    @SerializedName("show_inactive")
    val showInactive: Boolean = false,
    @SerializedName("show_speakers")
    val showSpeakers: Boolean = false,
    @SerializedName("show_moderators")
    val showModerators: Boolean = false,
    @SerializedName("show_members")
    val showMembers: Boolean = false,
    @SerializedName("show_custom_categories")
    val showCustomCategories: CustomCategories? = null,
    @SerializedName("exclude_filters")
    val excludeFilters: ExcludeFilters? = null,
) {
    @Keep
    data class CustomCategories(
        @SerializedName("active")
        val isActive: Boolean = false,
        @SerializedName("categories")
        val categories: List<Long>? = null,
    )

    /**
     * Each map is one exclusion: field name (or "category_id") to the values that exclude.
     */
    @Keep
    data class ExcludeFilters(
        @SerializedName("filters")
        val filtersMap: List<Map<String, List<String>>>? = null,
    )
}
