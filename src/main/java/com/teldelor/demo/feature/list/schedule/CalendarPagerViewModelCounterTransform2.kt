package com.teldelor.demo.feature.list.schedule

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [source] and emits the grouped counter of each list to [collector]
 */
internal suspend inline fun CalendarPagerViewModel.counterTransform2(
    source: Flow<List<Long>?>, collector: FlowCollector<List<LocalDate>?>
) = source.collect(counterCollector2(collector))
