/*
 * Replaces the view model's required data list with the given list, dropping the previous value.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel

suspend fun CalendarPagerViewModel.setRequiredDataList(list: List<CalendarPresentModel>) {
    requiredDataList.value = list
}
