/*
 * Supplies a fresh array of empty slots sized to the given flow array.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import kotlinx.coroutines.flow.Flow

private class ContentByProductArrays(private val flowArray: Array<Flow<List<ContentDetail>>>) :
    () -> Array<List<ContentDetail>?> {
    override fun invoke(): Array<List<ContentDetail>?> {
        // Three flows give an array of three nulls.
        return arrayOfNulls(flowArray.size)
    }
}
