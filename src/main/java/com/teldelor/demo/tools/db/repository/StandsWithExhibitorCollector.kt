/*
 * Casts each upstream value to a list of stand and exhibitor pairs and emits it filtered by
 * filterViewProfile on the permission list. Pairs whose accountId is in excluded are kept whatever
 * the permissions, and an empty result is still emitted.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.tools.db.entity.helpers.StandExhibitorHelper
import kotlinx.coroutines.flow.FlowCollector

internal class StandsWithExhibitorCollector<T>(
    private val collector: FlowCollector<List<StandExhibitorHelper>>,
    private val permissions: List<PermissionItem>,
    private val excluded: List<Long>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as List<StandExhibitorHelper>).filterViewProfile(permissions, excluded))
    }
}
