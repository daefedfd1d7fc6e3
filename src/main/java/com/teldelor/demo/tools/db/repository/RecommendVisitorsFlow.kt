/*
 * Wraps a flow of account lists so each emission passes through RecommendVisitorsCollector
 * filtering before it reaches the collector.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendVisitorsFlow(
    private val flow: Flow<List<Account>>,
    private val config: Config?,
    private val excluded: List<Long>
) : Flow<List<Account>> {
    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        // The config and excluded ids are fixed when the flow is built and are shared by every
        // collection.
        flow.collect(RecommendVisitorsCollector(collector, config, excluded))
    }
}
