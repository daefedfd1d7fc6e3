/*
 * Wraps a flow of account lists so every emission is filtered by RecommendSpeakersCollector before
 * the caller receives it.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendSpeakersFlow(
    private val flow: Flow<List<Account>>,
    private val config: Config?,
    private val excluded: List<Long>
) : Flow<List<Account>> {
    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        // The same config and excluded list are captured once and applied on every collection.
        flow.collect(RecommendSpeakersCollector(collector, config, excluded))
    }
}
