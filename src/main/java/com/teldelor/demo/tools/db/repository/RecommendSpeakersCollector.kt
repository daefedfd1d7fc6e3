/*
 * Runs each account list through filterViewProfile with the given config and excluded ids before
 * it goes to the downstream collector.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.flow.FlowCollector

class RecommendSpeakersCollector(
    private val collector: FlowCollector<List<Account>>,
    private val config: Config?,
    private val excluded: List<Long>
) : FlowCollector<List<Account>> {
    override suspend fun emit(value: List<Account>) {
        // The config may be null and is forwarded to the filter unchanged.
        collector.emit(value.filterViewProfile(config, excluded))
    }
}
