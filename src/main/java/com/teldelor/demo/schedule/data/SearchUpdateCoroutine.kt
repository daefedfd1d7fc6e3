package com.teldelor.demo.schedule.data

/**
 * Only delegates to update(); it adds no work of its own.
 */
private suspend fun ScheduleListViewModel.searchUpdate() = update()
