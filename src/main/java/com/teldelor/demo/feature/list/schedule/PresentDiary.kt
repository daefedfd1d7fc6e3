/*
 * Publishes the diary list by assigning it to _presentDiaryData, which replaces any earlier value.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel

private suspend fun CalendarPagerViewModel.presentDiary(diary: List<CalendarPresentModel>) {
    _presentDiaryData.value = diary
}
