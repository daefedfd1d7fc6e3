/*
 * Filters each emitted account list with filterViewProfile, using the stored config and excluded
 * ids, and then emits the result downstream.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

class RecommendVisitorsCollector(
    private val collector: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<Long>
) : FlowCollector<List<Account>> {
    override suspend fun emit(value: List<Account>) {
        // The config may be null and reaches the filter unchanged.
        collector.emit(value.filterViewProfile(config, excluded))
    }
}
