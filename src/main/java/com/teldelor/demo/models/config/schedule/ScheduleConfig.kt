package com.teldelor.demo.models.config.schedule

import td.c_2

/**
 * Every field may be null; callers must handle missing activity types and tab.
 */
data class ScheduleConfig(
    @c_2("activity_types")
    val activityTypes: List<ActivityType>? = null,
    @c_2("diary_title")
    val diaryTitle: String? = null,
    @c_2("optional_title")
    val optionalTitle: String? = null,
    @c_2("default_tab")
    val defaultTab: DefaultTabConfig? = null,
)
