/*
 * Builds a cold flow in which each collect subscribes to the upstream helper lists and converts
 * them through a FavoriteAccountsForChatsMapCollector that wraps the caller's collector.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Turns upstream account helpers into accounts that may be chatted with.
class FavoriteAccountsForChatsMapFlow(
    private val upstream: Flow<List<AccountHelper>>,
    private val config: Config?,
    private val excluded: List<*>?
) : Flow<List<Account>> {
    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        // A new wrapping collector is made for each collect call, so separate collections share
        // only config and excluded.
        upstream.collect(
            FavoriteAccountsForChatsMapCollector(
                collector,
                config,
                excluded
            )
        )
    }
}
