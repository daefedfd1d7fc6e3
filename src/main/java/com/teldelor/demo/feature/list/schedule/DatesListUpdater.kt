/*
 * Publishes a new list of dates to the view model after moving the selected day onto a date from
 * that list.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.LocalDateModel
import java.time.LocalDate

class DatesListUpdater(
    private val model: CalendarPagerViewModel,
) {
    suspend operator fun invoke(list: List<LocalDateModel>) {
        (model.selectedDay.value ?: LocalDate.now(model.eventZoneId)).let { selectDate ->
            CalendarTransformationHelper.nearestDayFuture(date = selectDate, list = list)
        }?.let { nearestDate ->
            model._selectedDay.value = nearestDate
        }
        model._datesList.value = list
    }
}
