/*
 * Receives each upstream value and keeps the accounts that filterChatsEnabled passes for the
 * config's user permissions and the exclusion list, then emits that list downstream.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

class AccountsForGroupChatMapCollector<T>(
    private val downstream: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excludeList: List<*>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        // The cast is unchecked, so a value that is not a List throws ClassCastException.
        val list = value as List<Account>
        val filtered = list.filterChatsEnabled(
            config?.userPermissions,
            excludeList
        )
        downstream.emit(filtered)

    }

}
