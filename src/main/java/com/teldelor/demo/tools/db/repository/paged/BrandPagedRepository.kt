/*
 * Declares the brand list source: a paging source of brands built from a sort type, a direction,
 * optional search text and filter groups, plus the count calls inherited from
 * CounterPagedRepository.
 */
package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.paged.BrandPagedDataModel

interface BrandPagedRepository : CounterPagedRepository {
    fun brands(
        sortType: SortGroup.Brands.BrandsSortType,
        orderAscending: Boolean,
        search: String?,
        filters: Map<Int, Set<FilterModel>>?
    ): PagingSource<Int, BrandPagedDataModel>
}
