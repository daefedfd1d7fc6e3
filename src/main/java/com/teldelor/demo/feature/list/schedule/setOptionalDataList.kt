/*
 * Replaces the view model's optional data list with the given list, dropping the previous value.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel

suspend fun CalendarPagerViewModel.setOptionalDataList(list: List<CalendarPresentModel>) {
    optionalDataList.value = list
}
