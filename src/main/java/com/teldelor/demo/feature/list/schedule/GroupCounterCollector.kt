/*
 * Adapts a collector of date lists to accept lists of Long values: groupCounter converts each list
 * using the event zone, then the result goes downstream.
 */
package com.teldelor.demo.feature.list.schedule

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

class GroupCounterCollector(
    private val downstream: FlowCollector<List<LocalDate>>,
    private val model: CalendarPagerViewModel,
) : FlowCollector<List<Long>> {
    override suspend fun emit(value: List<Long>) {
        val grouped = CalendarTransformationHelper.groupCounter(value, model.eventZoneId)
        downstream.emit(grouped)
    }
}
