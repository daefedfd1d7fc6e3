/*
 * Takes a collector of long lists and returns without emitting anything.
 */
package com.teldelor.demo.feature.list.schedule

import kotlinx.coroutines.flow.FlowCollector

private suspend fun CalendarPagerViewModel.drainLongs(collector: FlowCollector<List<Long>>) {
    // Nothing is emitted here.
}
