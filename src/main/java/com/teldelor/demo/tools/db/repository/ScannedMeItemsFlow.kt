/*
 * A cold Flow of scanned-me lists: each collection collects upstream once, through a
 * ScannedMeItemsCollector that holds the downstream collector, the config and the excluded ids.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.UserScannedMeDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScannedMeItemsFlow(
    private val upstream: Flow<List<UserScannedMeDbModel>>,
    private val config: Config?,
    private val excludedList: List<Long>,
) : Flow<List<UserScannedMeDbModel>> {

    override suspend fun collect(collector: FlowCollector<List<UserScannedMeDbModel>>) {
        upstream.collect(ScannedMeItemsCollector(collector, config, excludedList))
    }
}
