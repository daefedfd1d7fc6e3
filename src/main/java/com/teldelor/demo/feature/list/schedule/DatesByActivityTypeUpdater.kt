/*
 * Writes a map of dates per activity type into the view model's datesByActivityType state,
 * replacing the previous map.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.models.config.schedule.ScheduleActivityType
import java.time.LocalDate

class DatesByActivityTypeUpdater(
    private val model: CalendarPagerViewModel,
) {
    suspend operator fun invoke(dates: Map<ScheduleActivityType, List<LocalDate>>) {
        model.datesByActivityType.value = dates
    }
}
