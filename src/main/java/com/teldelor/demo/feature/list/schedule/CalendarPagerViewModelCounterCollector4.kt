/*
 * Turns each emitted Long list, null treated as empty, into groupCounter's result for eventZoneId
 * and forwards that to the given collector.
 */
package com.teldelor.demo.feature.list.schedule

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

internal inline fun CalendarPagerViewModel.counterCollector4(
    collector: FlowCollector<List<LocalDate>?>
): FlowCollector<List<Long>?> = FlowCollector { value ->
    collector.emit(CalendarTransformationHelper.groupCounter(value.orEmpty(), eventZoneId))
}
