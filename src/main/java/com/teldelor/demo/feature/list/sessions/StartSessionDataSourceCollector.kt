package com.teldelor.demo.feature.list.sessions

import kotlinx.coroutines.flow.FlowCollector

/**
 * Does nothing when the flow starts
 */
class StartSessionDataSourceCollector {
    /**
     * Emits no value to the collector when the flow starts.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) {}
}
