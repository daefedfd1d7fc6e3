/*
 * A cold Flow that, on each collection, collects its untyped upstream through a
 * SpeakersBySessionCollector, so every emitted list is filtered by view-profile permission, with
 * config and excluded fixed when the flow is built.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpeakersBySessionFlow(
    private val upstream: Flow<*>,
    private val config: Config?,
    private val excluded: List<Long>,
) : Flow<List<Account>> {

    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        upstream.collect(SpeakersBySessionCollector(collector, config, excluded))
    }

}
