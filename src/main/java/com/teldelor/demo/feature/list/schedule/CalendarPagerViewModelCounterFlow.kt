/*
 * Collects the Long-list flow through the view model's converting collector, so downstream
 * receives date lists; suspends until the flow completes.
 */
package com.teldelor.demo.feature.list.schedule

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CalendarPagerViewModel.counterFlow(
    flow: Flow<List<Long>>,
    collector: FlowCollector<List<LocalDate>>
) = flow.collect(collector = CalendarPagerViewModelCounterCollector(collector = collector, model = this@counterFlow))
