/*
 * Builds filter items by delegating to CalendarTransformationHelper.createFilters with the
 * config's activity types (null when config is null), the current _filtersList value and the dates
 * map.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.FilterItem
import com.teldelor.demo.models.config.schedule.ScheduleActivityType
import com.teldelor.demo.models.config.schedule.ScheduleConfig

import java.time.LocalDate

internal suspend fun CalendarPagerViewModel.createFilterItems(
    config: ScheduleConfig?,
    dates: Map<ScheduleActivityType, List<LocalDate>>
): List<FilterItem> =
    CalendarTransformationHelper.createFilters(
        config?.activityTypes,
        _filtersList.value,
        dates
    )
