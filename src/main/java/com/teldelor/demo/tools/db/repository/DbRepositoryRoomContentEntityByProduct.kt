/*
 * Merges several flows of ContentEntity lists into one flow of their combined contents.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.ContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

/**
 * Entries from the first flow in iteration order come first, and duplicates across sources are
 * kept because addAll does not filter them.
 */
internal fun contentEntityByProductCombined(flows: Iterable<Flow<List<ContentEntity>>>): Flow<List<ContentEntity>> = combineTransform(
    flows = flows,
    transform = { array ->
        val list = mutableListOf<ContentEntity>()
        array.forEach { list.addAll(it) }
        emit(list)
    }
)
