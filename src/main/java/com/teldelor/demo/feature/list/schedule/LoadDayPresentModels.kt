/*
 * Builds day presentation models for a date by delegating to
 * CalendarTransformationHelper.updateDateList with the view model's eventZoneId. A null colors
 * argument is replaced with a default-constructed ColorsConfig.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.data.LocalDateModel
import com.teldelor.demo.feature.list.schedule.days.DayPresentModel
import com.teldelor.demo.models.config.ColorsConfig

import java.time.LocalDate

internal suspend fun CalendarPagerViewModel.loadDayPresentModels(
    date: LocalDate,
    daysList: List<LocalDateModel>,
    colors: ColorsConfig?
): List<DayPresentModel> =
    CalendarTransformationHelper.updateDateList(
        date,
        daysList,
        colors ?: ColorsConfig(),
        eventZoneId
    )
