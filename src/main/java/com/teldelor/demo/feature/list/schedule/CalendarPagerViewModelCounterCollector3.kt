/*
 * Same adapter: a null list becomes empty, then groupCounter, using the view model's eventZoneId,
 * produces what the wrapped collector receives.
 */
package com.teldelor.demo.feature.list.schedule

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

internal inline fun CalendarPagerViewModel.counterCollector3(
    collector: FlowCollector<List<LocalDate>?>
): FlowCollector<List<Long>?> = FlowCollector { value ->
    collector.emit(CalendarTransformationHelper.groupCounter(value.orEmpty(), eventZoneId))
}
