package com.teldelor.demo.schedule.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The sort gets the searched result, not sourceItems; both steps run on Dispatchers.Default.
 */
private suspend fun ScheduleListViewModel.updateResult() =
    withContext(Dispatchers.Default) {
        searchedList()
    }.run {
        withContext(Dispatchers.Default) {
            sortSearchedList(this@run)
        }
    }
