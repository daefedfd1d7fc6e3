/*
 * Declares product queries on top of CounterPagedRepository counting. It offers a paging source
 * shaped by sort field, direction, search and filter groups, a sponsored source bounded by
 * sponsorsLimit, and recommended products as a Flow of lists.
 */
package com.teldelor.demo.tools.db.repository.paged

import androidx.paging.PagingSource
import com.teldelor.demo.feature.list.core.SortGroup
import com.teldelor.demo.filterable.filterselection.FilterModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ProductPagedDataModel
import kotlinx.coroutines.flow.Flow

interface ProductPagedRepository: CounterPagedRepository {
    fun products(
        sortType: SortGroup.Products.ProductsSortType,
        orderAscending: Boolean,
        search: String?,
        filters: Map<Int, Set<FilterModel>>?
    ): PagingSource<Int, ProductPagedDataModel>

    fun sponsored(sponsorsLimit: Int): PagingSource<Int, ProductPagedDataModel>

    fun productsRecommend(): Flow<List<ProductPagedDataModel>>
}
