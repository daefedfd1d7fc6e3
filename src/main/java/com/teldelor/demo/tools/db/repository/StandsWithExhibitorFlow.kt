/*
 * Wraps the stand and exhibitor flow built in DbRepositoryRoom.standsWithExhibitor. Each
 * collection collects upstream once and routes every value through StandsWithExhibitorCollector,
 * so downstream gets the view-profile filtered list with excluded ids kept.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.StandExhibitorHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StandsWithExhibitorFlow(
    private val upstream: Flow<*>,
    private val permissions: List<PermissionItem>,
    private val excluded: List<Long>,
) : Flow<List<StandExhibitorHelper>> {

    override suspend fun collect(collector: FlowCollector<List<StandExhibitorHelper>>) {
        upstream.collect(StandsWithExhibitorCollector(collector, permissions, excluded))
    }
}
