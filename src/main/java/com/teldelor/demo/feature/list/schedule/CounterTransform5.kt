/*
 * Suspends until the flow completes, sending each value through a CounterTransform5Collector bound
 * to collector and viewModel.
 */
package com.teldelor.demo.feature.list.schedule

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun counterTransform5(flow: Flow<Any?>, collector: FlowCollector<List<LocalDate>>, viewModel: CalendarPagerViewModel) {
    flow.collect(CounterTransform5Collector(collector, viewModel))
}
