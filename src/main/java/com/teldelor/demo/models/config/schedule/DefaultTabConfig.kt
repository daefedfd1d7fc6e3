package com.teldelor.demo.models.config.schedule

import td.c_2

/**
 * ScheduleConfig.defaultTab stays null when no tab is configured.
 */
enum class DefaultTabConfig {

    @c_2("all")
    All,
    @c_2("diary")
    Diary,
    @c_2("optional")
    Optional;
}
