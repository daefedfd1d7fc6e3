/*
 * Merges several flows of content lists into one flow that emits their concatenation whenever any
 * source changes.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<List<ContentDetail>>.emitContentByExhibitor(flowArray: Array<Flow<List<ContentDetail>>>) {
    // Nothing is emitted until each flow has produced a value; after that, each emission uses
    // every flow's latest list in array order.
    emitAll(combineTransform(*flowArray) { items: Array<List<ContentDetail>> ->
        val list = ArrayList<ContentDetail>()
        for (element in items) {
            list.addAll(element)
        }
        emit(list)
    })
}
