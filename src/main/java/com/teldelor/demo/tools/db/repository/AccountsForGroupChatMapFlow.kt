/*
 * Wraps an account-list flow so that every collect subscribes upstream through an
 * AccountsForGroupChatMapCollector. That collector filters each emitted list by the config's user
 * permissions and the exclusion list before passing it to the caller.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountsForGroupChatMapFlow(
    private val upstream: Flow<List<Account>>,
    private val config: Config?,
    private val excludeList: List<*>,
) : Flow<List<Account>> {

    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        upstream.collect(
            AccountsForGroupChatMapCollector(
                downstream = collector,
                config = config,
                excludeList = excludeList
            )
        )
    }

}
