/*
 * Collector wrapper that runs each incoming account list through filterViewProfile with the
 * captured config and excluded values before passing the result on.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Emits the session moderators left after filterViewProfile
 */
fun ModeratorsForSessionMapCollector(
    collector: FlowCollector<List<Account>>,
    config: Config,
    excluded: List<Long>
) = object : FlowCollector<List<Account>> {
    override suspend fun emit(value: List<Account>) {
        // Every emit reuses the config and excluded that were given when the wrapper was built.
        val list = value.filterViewProfile(config, excluded)
        collector.emit(list)
    }
}
