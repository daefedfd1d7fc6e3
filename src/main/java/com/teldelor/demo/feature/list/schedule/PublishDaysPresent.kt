/*
 * Writes the given day models to _daysPresentList.value.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.days.DayPresentModel

private fun CalendarPagerViewModel.publishDaysPresent(days: List<DayPresentModel>?) {
    // A null list leaves the current value untouched.
    days ?: return
    _daysPresentList.value = days
}
