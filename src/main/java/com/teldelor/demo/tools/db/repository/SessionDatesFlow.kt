package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream list of session dates into a new list emitted downstream
 */
internal class SessionDatesFlow(private val upstream: Flow<*>) : Flow<List<Long>> {

    /**
     * Each call collects upstream again; upstream values must be lists, or the cast in the
     * collector throws.
     */
    override suspend fun collect(collector: FlowCollector<List<Long>>) {
        upstream.collect(SessionDatesCollector(collector))
    }
}
