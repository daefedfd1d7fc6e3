/*
 * Top-level schedule settings from JSON: the activity type list, the diary and optional tab
 * titles, and the default tab. Every field is nullable and defaults to null when its key is
 * missing.
 */
package com.teldelor.demo.models.config.schedule

import com.google.gson.annotations.SerializedName

data class ScheduleConfig(
    @SerializedName("activity_types")
    val activityTypes: List<ActivityType>? = null,
    @SerializedName("diary_title")
    val diaryTitle: String? = null,
    @SerializedName("optional_title")
    val optionalTitle: String? = null,
    @SerializedName("default_tab")
    val defaultTab: DefaultTabConfig? = null,
)
