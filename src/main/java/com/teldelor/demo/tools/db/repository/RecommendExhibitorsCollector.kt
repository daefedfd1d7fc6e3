/*
 * Runs each emitted account list through filterViewProfile with the stored config and excluded
 * ids, then forwards only the filtered list downstream.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

class RecommendExhibitorsCollector(
    private val collector: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<Long>
) : FlowCollector<List<Account>> {
    override suspend fun emit(value: List<Account>) {
        // The config may be null and is passed to filterViewProfile as it is.
        collector.emit(value.filterViewProfile(config, excluded))
    }
}
