/*
 * Builds calendar present models from schedule items off the caller's thread and emits them as a
 * single list to the given collector. Null exclusions become an empty list, and null colors become
 * a default colors config.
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

suspend fun CalendarPagerViewModel.collectScheduleAlt(
    collector: FlowCollector<List<CalendarPresentModel>>,
    scheduleItems: List<ScheduleSourceModel>?,
    permissions: List<PermissionItem>?,
    showImagePlaceholder: Boolean,
    excluded: List<Long>?,
    colorsConfig: ColorsConfig?,
) {
    // A null item list produces no emission at all, while an empty list still emits once.
    if (scheduleItems == null) return
    val presentModels = withContext(Dispatchers.Default) {
        // If no day is selected, today in the event zone stands in, and that day's midnight in the
        // same zone is the anchor.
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
