/*
 * Converts raw schedule items into calendar present models on the default dispatcher. It then
 * emits the resulting list to the flow collector from the caller's context. Missing exclusions
 * fall back to an empty list, and missing colors fall back to default colors.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel
import com.teldelor.demo.feature.list.schedule.data.ScheduleSourceModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.permissions.PermissionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

suspend fun CalendarPagerViewModel.collectSchedule(
    collector: FlowCollector<List<CalendarPresentModel>>,
    scheduleItems: List<ScheduleSourceModel>?,
    permissions: List<PermissionItem>?,
    showImagePlaceholder: Boolean,
    excluded: List<Long>?,
    colorsConfig: ColorsConfig?,
) {
    // A null item list emits nothing, so collectors keep their previous list; an empty list still
    // emits.
    if (scheduleItems == null) return
    val presentModels = withContext(Dispatchers.Default) {
        // With no selected day this uses today in the event zone, and the anchor is always that
        // day's midnight in the same zone.
        val startOfDay = (_selectedDay.value ?: LocalDate.now(eventZoneId)).atStartOfDay(eventZoneId)
        CalendarTransformationHelper.transformToPresentList(
            models = scheduleItems,
            permissions = permissions,
            excluded = excluded.orEmpty(),
            colors = colorsConfig ?: ColorsConfig(),
            userId = userId,
            startOfDay = startOfDay,
            imageBucket = imageBucket,
            allowAllIfEmpty = showImagePlaceholder,
        )
    }
    collector.emit(presentModels)
}
