/*
 * Joins the latest lists from several ContentDetail flows into one concatenated flow.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

/**
 * Nothing is emitted until every source flow has emitted once; after that, each update from any
 * source rebuilds the whole list in the flows' iteration order.
 */
internal fun contentByProductCombined(flows: Iterable<Flow<List<ContentDetail>>>): Flow<List<ContentDetail>> = combineTransform(
    flows = flows,
    transform = { array ->
        val list = mutableListOf<ContentDetail>()
        array.forEach { list.addAll(it) }
        emit(list)
    }
)
