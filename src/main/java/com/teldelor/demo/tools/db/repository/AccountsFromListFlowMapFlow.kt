/*
 * Adapts a flow of AccountHelper lists into a flow of Account lists. Each collect subscribes
 * upstream through an AccountsFromListFlowMapCollector, which composes every helper into an
 * Account and filters by view-profile rules before emitting.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountsFromListFlowMapFlow(
    private val upstream: Flow<List<AccountHelper>>,
    private val config: Config?,
    private val excluded: List<*>,
) : Flow<List<Account>> {

    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        upstream.collect(
            AccountsFromListFlowMapCollector(
                downstream = collector,
                config = config,
                excluded = excluded
            )
        )
    }

}
