/*
 * Merges the diary, recommended and optional entries for the diary view, and can publish a
 * one-shot scroll index to pendingScrollIndexDiary.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel
import com.teldelor.demo.models.livedata.SingleEventInfo

internal suspend fun CalendarPagerViewModel.combineDiary(
    diary: List<CalendarPresentModel>,
    recommended: List<CalendarPresentModel>?,
    optional: List<CalendarPresentModel>,
): List<CalendarPresentModel> {
    // A true flag is cleared before the index is computed. A null or empty recommended list with
    // no optional entries forces a new index on each call.
    if (pendingScrollTimeDiary == true || (optional.isEmpty() && recommended.isNullOrEmpty())) {
        pendingScrollTimeDiary = false
        val pendingScrollIndex: Int =
            CalendarTransformationHelper.calculatePendingScrollPosition(diary, recommended.orEmpty(), optional)
        pendingScrollIndexDiary = SingleEventInfo(pendingScrollIndex)
    }
    return if (recommended != null) diary + recommended + optional else diary + optional
}
