/*
 * Collector wrapper that passes on the result of filterViewProfile for each account list, using
 * the config and excluded values captured at creation.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Emits the moderators left after filterViewProfile
 */
fun ModeratorsMapCollector(
    collector: FlowCollector<List<Account>>,
    config: Config,
    excluded: List<Long>
) = object : FlowCollector<List<Account>> {
    override suspend fun emit(value: List<Account>) = collector.emit(
        value.filterViewProfile(config, excluded)
    )
}
