/*
 * Unpacks a date and filters pair and forwards both to updateItemsRequestJobs. A null date returns
 * without forwarding.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.FilterItem

import java.time.LocalDate

private fun CalendarPagerViewModel.updateItemsRequest(datesFilters: Pair<LocalDate?, List<FilterItem>>) {
    val (selectedDate, filters) = datesFilters
    selectedDate ?: return
    updateItemsRequestJobs(selectedDate, filters)
}
