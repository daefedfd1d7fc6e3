/*
 * Wraps the downstream collector so each incoming Long list, with null read as empty, is passed
 * through groupCounter with eventZoneId and re-emitted.
 */
package com.teldelor.demo.feature.list.schedule

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

internal inline fun CalendarPagerViewModel.counterCollector2(
    collector: FlowCollector<List<LocalDate>?>
): FlowCollector<List<Long>?> = FlowCollector { value ->
    collector.emit(CalendarTransformationHelper.groupCounter(value.orEmpty(), eventZoneId))
}
