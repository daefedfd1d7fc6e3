/*
 * Combines a possibly null selected date and a filter list into one Pair without checking either.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.FilterItem

import java.time.LocalDate

private fun CalendarPagerViewModel.pairDateWithFilters(
    selectedDate: LocalDate?,
    filters: List<FilterItem>
) : Pair<LocalDate?, List<FilterItem>> = Pair(selectedDate, filters)
