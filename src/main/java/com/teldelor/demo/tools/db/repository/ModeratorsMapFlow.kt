/*
 * Cold flow that filters every upstream account list through ModeratorsMapCollector with a fixed
 * config and excluded list, emitting one filtered list per upstream list.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Emits the moderators left after filterViewProfile
 */
fun ModeratorsMapFlow(
    upstream: Flow<List<Account>>,
    config: Config,
    excluded: List<Long>
) = object : Flow<List<Account>> {
    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        upstream.collect {
            // A new wrapper per value is harmless because it captures only the three fixed
            // arguments.
            val sendCollector = ModeratorsMapCollector(collector, config, excluded)
            sendCollector.emit(it)
        }
    }
}
