/*
 * Sets _isFiltersChecked to true when any filter is unchecked; an empty list sets it to false.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.FilterItem

private suspend fun CalendarPagerViewModel.checkFilters(filters: List<FilterItem>) {
    _isFiltersChecked.value = filters.any { !it.isChecked }
}
