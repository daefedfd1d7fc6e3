/*
 * Handles a day emitted by the sliding view model. It finds the nearest known day off the caller's
 * thread and stores it in selectedDay.
 */
package com.teldelor.demo.schedule.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.time.ZonedDateTime

internal suspend fun ScheduleListViewModel<*>.collectSelectedDay(
    it: ZonedDateTime,
    coroutineScope: CoroutineScope,
) {
    // The log tag is the class name of the scope that was passed in.
    Timber.tag(coroutineScope::class.java.simpleName).d("slidingViewModel?.selectedDay: $it")
    // The lookup runs on contextDefault, and the assignment happens after returning to the
    // caller's context.
    selectedDay = withContext(contextDefault) { nearestDayOf(it) }
    Timber.tag(coroutineScope::class.java.simpleName).d("selectedDay: $selectedDay")
}
