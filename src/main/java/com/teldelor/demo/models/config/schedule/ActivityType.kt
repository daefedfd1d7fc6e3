/*
 * Describes one configured schedule activity, read from JSON by Gson: its kind, title, color
 * string and required flag.
 */
package com.teldelor.demo.models.config.schedule

import com.google.gson.annotations.SerializedName

data class ActivityType(
    @SerializedName("type")
    val type: ScheduleActivityType? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("is_diary")
    val isRequired: Boolean,
)
