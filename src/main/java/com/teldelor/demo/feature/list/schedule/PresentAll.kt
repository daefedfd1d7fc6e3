/*
 * Publishes the combined all-view list by writing it to _presentAllData.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel

private suspend fun CalendarPagerViewModel.presentAll(all: List<CalendarPresentModel>) {
    _presentAllData.value = all
}
