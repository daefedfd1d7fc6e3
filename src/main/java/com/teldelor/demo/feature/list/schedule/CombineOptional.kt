/*
 * Merges the diary, recommended and optional entries for the optional view, and can publish a
 * one-shot scroll index to pendingScrollIndexOptional.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel
import com.teldelor.demo.models.livedata.SingleEventInfo

internal suspend fun CalendarPagerViewModel.combineOptional(
    diary: List<CalendarPresentModel>,
    recommended: List<CalendarPresentModel>?,
    optional: List<CalendarPresentModel>,
): List<CalendarPresentModel> {
    if (pendingScrollTimeOptional == true || (optional.isEmpty() && recommended.isNullOrEmpty())) {
        val pendingScrollIndex: Int =
            CalendarTransformationHelper.calculatePendingScrollPosition(diary, recommended.orEmpty(), optional)
        // This flag is cleared only after the index is computed, so if
        // calculatePendingScrollPosition throws, the flag stays set for the next call.
        pendingScrollTimeOptional = false
        pendingScrollIndexOptional = SingleEventInfo(pendingScrollIndex)
    }
    return if (recommended != null) diary + recommended + optional else diary + optional
}
