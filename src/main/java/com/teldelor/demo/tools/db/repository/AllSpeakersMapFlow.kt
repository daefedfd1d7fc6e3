/*
 * Wraps an account-list flow so that each collect subscribes upstream through an
 * AllSpeakersMapCollector. That collector filters every emitted list with filterViewProfile, using
 * the stored config and exclusion list, before it reaches the caller.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllSpeakersMapFlow(
    private val upstream: Flow<List<Account>>,
    private val config: Config?,
    private val excluded: List<*>,
) : Flow<List<Account>> {

    override suspend fun collect(collector: FlowCollector<List<Account>>) {
        upstream.collect(
            AllSpeakersMapCollector(
                downstream = collector,
                config = config,
                excluded = excluded
            )
        )
    }

}
