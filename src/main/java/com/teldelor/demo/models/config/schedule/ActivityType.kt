package com.teldelor.demo.models.config.schedule

import td.c_2

/**
 * isRequired has no default, unlike the other fields.
 */
data class ActivityType(
    @c_2("type")
    val type: ScheduleActivityType? = null,
    @c_2("title")
    val title: String? = null,
    @c_2("color")
    val color: String? = null,
    @c_2("is_diary")
    val isRequired: Boolean,
)
