/*
 * Each value is read as a List<Long>, grouped with the view model's eventZoneId, and re-emitted to
 * collector.
 */
package com.teldelor.demo.feature.list.schedule

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

class CounterTransform6Collector<T>(private val collector: FlowCollector<List<LocalDate>>, private val viewModel: CalendarPagerViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List type is checked at runtime, so a non-List value throws ClassCastException
        // here.
        val groups = CalendarTransformationHelper.groupCounter(value as List<Long>, viewModel.eventZoneId)
        collector.emit(groups)
    }
}
