package com.teldelor.demo.tools.db.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Passes every list of days from upstream through FavoriteSessionDaysCollector
 */
class FavoriteSessionDaysMapFlow(
    private val upstream: Flow<List<Long>>,
) : Flow<List<Long>> {
    /**
     * Each upstream list goes through a fresh FavoriteSessionDaysCollector, and nothing runs
     * until this flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<List<Long>>) {
        upstream.collect {
            val sendCollector = FavoriteSessionDaysCollector<List<Long>>(
                @Suppress("UNCHECKED_CAST") (collector as FlowCollector<List<Any?>>)
            )
            sendCollector.emit(it)
        }
    }
}
