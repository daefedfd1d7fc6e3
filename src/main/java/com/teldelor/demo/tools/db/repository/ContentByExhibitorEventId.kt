/*
 * Concatenates the latest content lists from an array of flows and forwards each combined result
 * to this collector.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<List<ContentDetail>>.emitContentByExhibitorEventId(flowArray: Array<Flow<List<ContentDetail>>>) {
    // combineTransform reruns the block for every new value from any source, so a single update
    // re-emits the full concatenation of all sources.
    emitAll(combineTransform(*flowArray) { items: Array<List<ContentDetail>> ->
        val list = ArrayList<ContentDetail>()
        for (element in items) {
            list.addAll(element)
        }
        emit(list)
    })
}
