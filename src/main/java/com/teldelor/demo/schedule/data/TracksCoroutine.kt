/*
 * Calls the view model's tracks for a given result list under the name tracksOf.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal suspend fun <T : SessionSealed> ScheduleListViewModel<T>.tracksOf(result: List<FilterItemWrapper<T>>) = tracks(result)
