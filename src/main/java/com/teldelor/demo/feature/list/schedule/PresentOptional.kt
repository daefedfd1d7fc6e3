/*
 * Publishes the optional list by assigning it to _presentOptionalData, which replaces any earlier
 * value.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel

private suspend fun CalendarPagerViewModel.presentOptional(optional: List<CalendarPresentModel>) {
    _presentOptionalData.value = optional
}
