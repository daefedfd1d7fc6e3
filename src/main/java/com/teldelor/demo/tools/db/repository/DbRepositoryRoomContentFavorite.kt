/*
 * Combines several flows of ContentDetail lists into one flow that emits the joined lists.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

/**
 * For example, latest lists [a] and [b, c] emit [a, b, c]; if the second flow then emits [d], the
 * result is [a, d].
 */
internal fun contentFavoriteCombined(flows: Iterable<Flow<List<ContentDetail>>>): Flow<List<ContentDetail>> = combineTransform(
    flows = flows,
    transform = { array ->
        val list = mutableListOf<ContentDetail>()
        array.forEach { list.addAll(it) }
        emit(list)
    }
)
