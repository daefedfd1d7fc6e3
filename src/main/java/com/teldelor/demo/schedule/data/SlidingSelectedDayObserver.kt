/*
 * Forwards each selectedDay emission from slidingViewModel to collectSelectedDay in the given
 * scope. Nothing is launched if either is null.
 */
package com.teldelor.demo.schedule.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun ScheduleListViewModel<*>.observeSlidingSelectedDay(scope: CoroutineScope) {
    slidingViewModel
        ?.selectedDay
        ?.onEach { t -> collectSelectedDay(t, scope) }
        ?.launchIn(scope)
}
