/*
 * Builds the sorted date list for one pager page from the active filters and the dates per
 * activity type, then emits it to the given collector. The page's CalendarPage comes from the
 * sliding item at the given index.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.CalendarPage
import com.teldelor.demo.feature.list.schedule.data.FilterItem
import com.teldelor.demo.feature.list.schedule.data.LocalDateModel
import com.teldelor.demo.models.config.schedule.ScheduleActivityType
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

class ScheduleListCollector(
    private val model: CalendarPagerViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<LocalDateModel>>,
        index: Int,
        filters: List<FilterItem>,
        dates: Map<ScheduleActivityType, List<LocalDate>>,
    ) {
        // An empty map returns without emitting anything, so the collector keeps its last list.
        if (dates.isEmpty()) {
            return
        }
        val list = model.controlledDateList.cancelPreviousThenRun {
            // A missing sliding list or element id still emits an empty list.
            val slidingList = model.slidingItems.value ?: return@cancelPreviousThenRun emptyList()
            val elementId = slidingList[index]?.elementId ?: return@cancelPreviousThenRun emptyList()
            // The element id is used as a CalendarPage ordinal. An id outside the enum gives null
            // and an empty list.
            val type = CalendarPage.values().getOrNull(elementId)
            val oldList = type?.let { calendarPage ->
                CalendarTransformationHelper.updateDates(
                    page = calendarPage,
                    filters = filters,
                    dates = dates,
                    eventDatesList = model.eventDatesList
                )

            }
            // Dates are sorted ascending by their date field.
            oldList?.sortedBy { it.date } ?: emptyList()
        }
        collector.emit(list)
    }
}
