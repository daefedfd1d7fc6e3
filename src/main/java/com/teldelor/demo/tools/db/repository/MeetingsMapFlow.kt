/*
 * Cold flow that, when collected, forwards each upstream list of meetings without the entries
 * whose guest or host is null.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Drops meetings whose guest or host is not set
 */
fun MeetingsMapFlow(upstream: Flow<List<MeetingDbModel>>) = object : Flow<List<MeetingDbModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<MeetingDbModel>>
    ) {
        // Nothing runs until collect is called, and each collect collects upstream again.
        upstream.collect {
            // The wrapper only filters, so building one per list keeps no state between emissions.
            val sendCollector = MeetingsMapCollector(collector)
            sendCollector.emit(it)
        }
    }
}
