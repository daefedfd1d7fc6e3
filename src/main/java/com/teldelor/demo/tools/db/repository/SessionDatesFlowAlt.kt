package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream list of session dates into a new list emitted downstream
 */
internal class SessionDatesFlowAlt(private val upstream: Flow<*>) : Flow<List<Long>> {

    /**
     * Same as SessionDatesFlow: collects upstream again on every call, and non-list values fail at
     * the collector's cast.
     */
    override suspend fun collect(collector: FlowCollector<List<Long>>) {
        upstream.collect(SessionDatesAltCollector(collector))
    }
}
