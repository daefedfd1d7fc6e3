/*
 * Declares the exhibitor list sources: a paging source of sponsored exhibitors bounded by a
 * sponsor limit, a sorted, searched and filtered paging source, and a flow of recommended
 * exhibitors. Each takes an optional app config, and the count calls are inherited.
 */
package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import com.teldelor.demo.feature.list.core.PagedAppConfig
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitorPagedDataModel
import kotlinx.coroutines.flow.Flow

interface ExhibitorPagedRepository: CounterPagedRepository {
    fun sponsoredExhibitors(
        config: PagedAppConfig?,
        sponsorsLimit: Int,
    ): PagingSource<Int, ExhibitorPagedDataModel>

    fun exhibitorsSource(
        config: PagedAppConfig?,
        sortType: SortGroup.Exhibitors.ExhibitorsSortType,
        orderAscending: Boolean,
        search: String?,
        filters: Map<Int, Set<FilterModel>>?
    ): PagingSource<Int, ExhibitorPagedDataModel>

    fun exhibitorsRecommendSource(config: PagedAppConfig?): Flow<List<ExhibitorPagedDataModel>>
}
