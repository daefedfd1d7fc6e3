/*
 * Concatenates the current ContentEntity lists of several flows into one flow.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

/**
 * A new list is built for each emission, so lists already emitted are not changed by later
 * updates; nothing is emitted until each source has emitted once.
 */
internal fun contentEntityByExhibitorCombined(flows: Iterable<Flow<List<ContentEntity>>>): Flow<List<ContentEntity>> = combineTransform(
    flows = flows,
    transform = { array ->
        val list = mutableListOf<ContentEntity>()
        array.forEach { list.addAll(it) }
        emit(list)
    }
)
