/*
 * Computes day models for the selected date through loadDayPresentModels, run inside
 * controlledDate.cancelPreviousThenRun.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.LocalDateModel
import com.teldelor.demo.feature.list.schedule.days.DayPresentModel
import com.teldelor.demo.models.config.ColorsConfig

import java.time.LocalDate

private suspend fun CalendarPagerViewModel.updateDaysForDate(
    selectedDate: LocalDate?,
    daysList: List<LocalDateModel>,
    colors: ColorsConfig?
): List<DayPresentModel>? {
    // A null date returns null before controlledDate is used.
    selectedDate ?: return null
    return controlledDate.cancelPreviousThenRun {
        loadDayPresentModels(selectedDate, daysList, colors)
    }
}
