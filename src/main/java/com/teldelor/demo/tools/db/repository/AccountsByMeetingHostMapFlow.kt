/*
 * Builds a cold flow of account lists. Each collect call starts a fresh upstream collection
 * through an AccountsByMeetingHostMapCollector, which wraps the caller's collector and receives
 * the stored config and exclusion list.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountsByMeetingHostMapFlow(
    private val upstream: Flow<List<Account>>,
    private val config: Config?,
    private val excluded: List<*>,
) : Flow<List<Account>> {

    override suspend fun collect(collector: FlowCollector<List<Account>>) {

        upstream.collect(
            AccountsByMeetingHostMapCollector(
                downstream = collector,
                config = config,
                excluded = excluded
            )
        )

    }

}
