/*
 * Wraps a flow of day lists so that each upstream list reaches the collector as a new list, built
 * by MeetingsDaysMapCollector.
 */
package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Passes every list of meeting days through MeetingsDaysMapCollector
 */
fun MeetingsDaysMapFlow(upstream: Flow<List<Long>>) = object : Flow<List<Long>> {
    override suspend fun collect(
        collector: FlowCollector<List<Long>>
    ) {
        upstream.collect {
            // A stateless wrapper is built for each upstream value.
            val sendCollector = MeetingsDaysMapCollector(collector)
            sendCollector.emit(it)
        }
    }
}
