/*
 * Adapts a collector of dates into a collector of Long lists: each emitted list is converted using
 * the model's eventZoneId, then forwarded downstream.
 */
package com.teldelor.demo.feature.list.schedule

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

internal class CalendarPagerViewModelCounterCollector(
    private val collector: FlowCollector<List<LocalDate>>,
    private val model: CalendarPagerViewModel,
): FlowCollector<List<Long>> {
    override suspend fun emit(value: List<Long>) {
        collector.emit(CalendarTransformationHelper.groupCounter(value, model.eventZoneId))
    }
}
