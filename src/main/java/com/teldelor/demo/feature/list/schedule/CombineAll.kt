/*
 * Joins diary, snaps, recommended and optional entries into one list for the all view, and can
 * post a one-shot scroll index.
 */
package com.teldelor.demo.feature.list.schedule

import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel
import com.teldelor.demo.models.livedata.SingleEventInfo

internal suspend fun CalendarPagerViewModel.combineAll(
    diary: List<CalendarPresentModel>,
    snaps: List<CalendarPresentModel>?,
    recommended: List<CalendarPresentModel>?,
    optional: List<CalendarPresentModel>,
): List<CalendarPresentModel> {
    val recommendedSnaps = snaps.orEmpty() + recommended.orEmpty()
    // The index is recomputed when the pending flag is true, or when optional, snaps and
    // recommended are all empty; a null flag counts as not pending. With empty extras this runs on
    // every call.
    if (pendingScrollTimeAll == true || (optional.isEmpty() && recommendedSnaps.isEmpty())) {
        pendingScrollTimeAll = false
        val pendingScrollIndex =
            CalendarTransformationHelper.calculatePendingScrollPosition(diary, recommendedSnaps, optional)
        pendingScrollIndexAll = SingleEventInfo(pendingScrollIndex)
    }
    // The result is diary, then snaps and recommended (a null list adds nothing), then optional.
    return diary + recommendedSnaps + optional
}
