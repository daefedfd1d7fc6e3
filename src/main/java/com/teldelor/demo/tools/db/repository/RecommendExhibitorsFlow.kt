/*
 * Wraps a flow of account lists so every emission reaches the collector only after
 * RecommendExhibitorsCollector has filtered it.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendExhibitorsFlow(
    private val flow: Flow<List<Account>>,
    private val config: Config?,
    private val excluded: List<Long>
) : Flow<List<Account>> {
    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        // The config and excluded ids are fixed when the flow is built and are reused for every
        // emission of every collection.
        flow.collect(RecommendExhibitorsCollector(collector, config, excluded))
    }
}
