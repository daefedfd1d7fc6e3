package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.ScheduleSourceModel

/**
 * Replaces the view model's optional schedule source list with the given list.
 */
internal fun CalendarPagerViewModel.updateOptionalList(list: List<ScheduleSourceModel>) {
    combinedSourceOptionalList.value = list
}
