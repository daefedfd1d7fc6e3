/*
 * Declares paged account reads. accountsPagedSource turns config, include list, user, paging,
 * order, search, GDPR and filter choices into SQL text with its bound arguments, the same shape
 * accountsPaged takes along with a start key and search text.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import kotlinx.coroutines.flow.Flow

interface PagedRepository {

    suspend fun favoriteDelegates(): Flow<List<Long>>
    suspend fun accountsPaged(
        sql: String, arguments: List<Any>, startKey: String, search: String,
    ): List<AccountPagedModel>

    suspend fun accountsPagedSource(
        config: Config,
        includeList: List<Long>,
        userId: Long?,
        pageKey: Boolean,
        limit: Int,
        orderAscending: Boolean,
        search: Boolean,
        isEnabledGDPR: Boolean,
        filters: Map<Int, Set<FilterModel>>?,
    ): Pair<String, List<Any>>
}
