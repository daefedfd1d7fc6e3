package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 *  Emits every list of meeting days as a new list
 */
fun MeetingsDaysMapCollector(collector: FlowCollector<List<Long>>) = object : FlowCollector<List<Long>> {
    // toList snapshots the days; order and duplicates are kept unchanged.
    override suspend fun emit(value: List<Long>) = collector.emit(
        value.toList()
    )
}
