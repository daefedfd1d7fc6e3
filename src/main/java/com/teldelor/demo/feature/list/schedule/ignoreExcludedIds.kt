package com.teldelor.demo.feature.list.schedule

import kotlinx.coroutines.flow.FlowCollector

/**
 * This never emits, so the collector receives no excluded ids from here.
 */
suspend fun CalendarPagerViewModel.ignoreExcludedIds(collector: FlowCollector<List<Long>>) {
    // Do nothing to excluded ids
}
