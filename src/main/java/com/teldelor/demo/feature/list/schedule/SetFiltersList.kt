/*
 * Replaces _filtersList.value with the given filter list unconditionally.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.FilterItem

private fun CalendarPagerViewModel.setFiltersList(filters: List<FilterItem>) {
    _filtersList.value = filters
}
