package com.teldelor.demo.schedule.data

/**
 * Reads searchText and sourceItems as they are when called.
 */
internal suspend fun ScheduleListViewModel.searchedList() = search(searchText, sourceItems)
