package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.ScheduleSourceModel

/**
 * Replaces the view model's required schedule source list with the given list.
 */
internal fun CalendarPagerViewModel.updateRequiredList(list: List<ScheduleSourceModel>) {
    combinedSourceRequiredList.value = list
}
