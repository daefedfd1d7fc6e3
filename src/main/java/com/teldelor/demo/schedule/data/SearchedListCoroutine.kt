/*
 * Runs search on the view model's current searchText and sourceItems.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

internal suspend fun <T : SessionSealed> ScheduleListViewModel<T>.searchedList() = search(searchText, sourceItems)
