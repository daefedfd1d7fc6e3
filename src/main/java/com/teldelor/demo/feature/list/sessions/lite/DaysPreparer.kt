/*
 * Stores the days derived from a list, publishes their count, selects the first date and starts
 * the session source.
 */
package com.teldelor.demo.feature.list.sessions.lite

internal suspend fun SessionsPagedLiteViewModel.prepareDays(list: List<Long>) {
    val (days, firstDate) = handleDaysLongList(list)
    mCountFlow.value = days.size
    daysSource = days
    selectDate(firstDate)
    startSessionDataSource()
}
