package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on each upstream list with only the accounts that meetings may be booked with (or that are
 * in the excluded list).
 */
class AccountsByMeetingHostMapCollector(
    private val downstream: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<*>,
) : FlowCollector<List<Account>> {

    override suspend fun emit(value: List<Account>) {
        downstream.emit(value.filterMeetingEnabled(config?.userPermissions, excluded))
    }
}
