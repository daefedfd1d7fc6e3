/*
 * Turns each upstream list of AccountHelper rows into Account objects with Account.composeAccount.
 * It keeps only the accounts that filterViewProfile passes for the config and exclusion list.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.AccountHelper
import kotlinx.coroutines.flow.FlowCollector

class AccountsFromListFlowMapCollector<T>(
    private val downstream: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<*>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        // Composing comes before filtering, so filterViewProfile always sees Account objects.
        val list = (value as List<AccountHelper>).map {
            Account.composeAccount(it)
        }.filterViewProfile(config, excluded)

        downstream.emit(list)

    }

}
