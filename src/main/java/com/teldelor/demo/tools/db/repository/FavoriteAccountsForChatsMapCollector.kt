/*
 * Turns each received list of account helpers into accounts with Account.composeAccount, keeps
 * those that pass filterChatsEnabled, and forwards the result downstream.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountHelper
import kotlinx.coroutines.flow.FlowCollector

class FavoriteAccountsForChatsMapCollector<T>(
    private val downstream: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<*>?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            (value as List<AccountHelper>).map {
                Account.composeAccount(
                    it
                )
            }.filterChatsEnabled(
                config?.userPermissions,
                excluded
            )
        )
    }
}
