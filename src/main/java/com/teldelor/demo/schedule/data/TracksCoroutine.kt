package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

/**
 * Passes the given result list straight to tracks().
 */
private suspend fun ScheduleListViewModel.tracksOf(result: List<FilterItemWrapper<SessionSealed>>) = tracks(result)
