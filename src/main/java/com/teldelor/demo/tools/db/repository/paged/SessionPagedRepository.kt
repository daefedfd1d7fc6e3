/*
 * Declares session queries on top of CounterPagedRepository counting. sessions pages results for a
 * user category, presentation type, search text, filter groups, a diapason pair, account kinds and
 * a sort type. The recommendation methods take no search, filters or diapason and return either a
 * PagingSource or a Flow of lists. sessionsStartList emits lists of Long values for the given
 * search, filters and account kinds.
 */
package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import com.teldelor.demo.feature.list.core.SortGroup.Sessions.SessionsSortType
import com.teldelor.demo.feature.list.sessions.SessionListPresentType
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged
import kotlinx.coroutines.flow.Flow

interface SessionPagedRepository : CounterPagedRepository {
    fun sessions(
        userCategory: Long?, listPresentType: SessionListPresentType, search: String, filters: Map<Int, Set<FilterModel>>, diapason: Pair<Long, Long>,
        userAccountKinds: List<String>, sortType: SessionsSortType,
    ): PagingSource<Int, SessionPaged>


    fun sessionsRecommend(
        userCategory: Long?, listPresentType: SessionListPresentType, userAccountKinds: List<String>, sortType: SessionsSortType,
    ): PagingSource<Int, SessionPaged>


    fun sessionsRecommendFlow(
        userCategory: Long?, listPresentType: SessionListPresentType, userAccountKinds: List<String>, sortType: SessionsSortType,
    ): Flow<List<SessionPaged>>

    fun sessionsStartList(
        userCategory: Long?, listPresentType: SessionListPresentType,
        search: String,
        filters: Map<Int, Set<FilterModel>>,
        userAccountKinds: List<String>,
    ): Flow<List<Long>>
}
