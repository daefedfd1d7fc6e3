/*
 * Orders the searched wrappers with sortingSelectorAscending and returns a new list, leaving the
 * input list unchanged.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal fun <T : SessionSealed> ScheduleListViewModel<T>.sortSearchedList(searchedList: List<FilterItemWrapper<T>>) =
    searchedList.sortedWith(sortingSelectorAscending)
