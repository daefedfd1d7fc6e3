/*
 * Declares the person list contract. It offers recommended persons as a PagingSource or as a Flow
 * of whole lists, and a participant PagingSource shaped by sort field, direction, search text and
 * filter groups. Counting comes from CounterPagedRepository.
 */
package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import kotlinx.coroutines.flow.Flow

interface PersonPagedRepository : CounterPagedRepository {
    fun personsRecommend(config: PagedAppConfig?): PagingSource<Int, PersonPagedModel>
    fun personsRecommendFlow(config: PagedAppConfig?): Flow<List<PersonPagedModel>>
    fun participants(
        config: PagedAppConfig?,
        sortType: SortGroup.Participants.ParticipantsSortType,
        orderAscending: Boolean,
        search: String?,
        filters: Map<Int, Set<FilterModel>>?
    ): PagingSource<Int, PersonPagedModel>
}
