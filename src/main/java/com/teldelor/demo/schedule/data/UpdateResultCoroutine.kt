/*
 * Computes the searched list, then sorts it, with each step on Dispatchers.Default. The sorted
 * list is the return value.
 */
package com.teldelor.demo.schedule.data

import com.teldelor.demo.tools.db.entity.helpers.SessionSealed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <T : SessionSealed> ScheduleListViewModel<T>.updateResult() =
    withContext(Dispatchers.Default) {
        searchedList()
    }.run {
        withContext(Dispatchers.Default) {
            // this@run is the searched list returned by the first step.
            sortSearchedList(this@run)
        }
    }
