/*
 * Declares the counting calls of a paged repository: a suspending count for filters, search text
 * and paging parameters, and a flow of counts.
 */
package com.teldelor.demo.tools.db.repository.paged

import com.teldelor.demo.feature.list.core.PagingSourceParameters
import com.teldelor.demo.filterable.filterselection.FilterModel
import kotlinx.coroutines.flow.Flow

interface CounterPagedRepository {
    suspend fun countByFilters(
        filters: Map<Int, Set<FilterModel>>?,
        search: String?,
        parameters: PagingSourceParameters?
    ): Int

    fun countFlow(parameters: PagingSourceParameters?): Flow<Int>
}
