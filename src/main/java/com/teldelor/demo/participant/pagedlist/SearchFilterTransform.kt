/*
 * Turns a sort order, search text and filter selections into the view model's paged account flow
 * by delegating to pagingDataFlow.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.paging.PagingData
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import kotlinx.coroutines.flow.Flow

internal class SearchFilterTransform(
        private val viewModel : PersonPagedListViewModel
) {
    suspend operator fun invoke(isAscending : Boolean, searchQuery : String, filters : HashMap<Int,HashSet<FilterModel>>
    ) : Flow<PagingData<AccountPagedModel>> {
        // pagingDataFlow takes the query before the ascending flag, so the arguments are reordered
        // here.
        return viewModel.pagingDataFlow(searchQuery, isAscending, filters)
    }

}
