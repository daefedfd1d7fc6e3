/*
 * Filters each emitted list of scanned-me records through filterViewProfile, using the nullable
 * config and excludedList fixed at construction, then forwards the filtered list to the wrapped
 * collector.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import kotlinx.coroutines.flow.FlowCollector

class ScannedMeItemsCollector(
    private val collector: FlowCollector<List<UserScannedMeDbModel>>,
    private val config: Config?,
    private val excludedList: List<Long>
) : FlowCollector<List<UserScannedMeDbModel>> {
    override suspend fun emit(value: List<UserScannedMeDbModel>) {
        collector.emit(value.filterViewProfile(config, excludedList))
    }
}
