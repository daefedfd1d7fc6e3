/*
 * Builds a cold flow in which each collect subscribes to upstream afresh and routes every emitted
 * list through an ExhibitorsWithStandMapCollector that wraps the caller's collector.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the upstream account lists filtered by profile visibility.
class ExhibitorsWithStandMapFlow(
    private val upstream: Flow<List<Account>>,
    private val config: Config?,
    private val excluded: List<*>?
) : Flow<List<Account>> {
    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        // Returns when upstream completes, and upstream failures propagate out of this call.
        upstream.collect(
            ExhibitorsWithStandMapCollector(
                collector,
                config,
                excluded
            )
        )
    }
}
