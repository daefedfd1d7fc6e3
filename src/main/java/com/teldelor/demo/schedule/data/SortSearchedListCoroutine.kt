package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

/**
 * sortedWith returns a new list and is stable, so equal items keep input order.
 */
internal fun ScheduleListViewModel.sortSearchedList(searchedList: List<FilterItemWrapper<SessionSealed>>) =
    searchedList.sortedWith(sortingSelectorAscending)
