/*
 * Flow that, once collected, sends each upstream account list through
 * ModeratorsForSessionMapCollector, so that downstream receives only the filterViewProfile result
 * for the given config and excluded values.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Emits the session moderators left after filterViewProfile
 */
fun ModeratorsForSessionMapFlow(
    upstream: Flow<List<Account>>,
    config: Config,
    excluded: List<Long>
) = object : Flow<List<Account>> {
    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        upstream.collect {
            // The same config and excluded apply to every list, so each upstream emission is
            // filtered the same way.
            val sendCollector = ModeratorsForSessionMapCollector(collector, config, excluded)
            sendCollector.emit(it)
        }
    }
}
