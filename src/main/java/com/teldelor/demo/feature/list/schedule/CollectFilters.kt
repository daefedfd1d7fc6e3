/*
 * Builds filter items from the schedule config and the per-activity dates, then emits them to the
 * flow collector.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.FilterItem
import com.teldelor.demo.models.config.schedule.ScheduleActivityType
import com.teldelor.demo.models.config.schedule.ScheduleConfig

import java.time.LocalDate

import kotlinx.coroutines.flow.FlowCollector

private suspend fun CalendarPagerViewModel.collectFilters(
    config: ScheduleConfig?,
    dates: Map<ScheduleActivityType, List<LocalDate>>,
    collector: FlowCollector<List<FilterItem>>
) {
    // An empty dates map produces no emission at all, not an empty list.
    if (dates.isNotEmpty()) {
        // The build runs through controlledFilters.cancelPreviousThenRun, and its result is what
        // gets emitted.
        val result = controlledFilters.cancelPreviousThenRun {
            createFilterItems(config, dates)
        }
        collector.emit(result)
    }
}
