/*
 * Subscribes the fragment's adapter to the view model's paging data and stores both collection
 * jobs on the fragment.
 */
package com.teldelor.demo.feature.list.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Subscribe on [PagingData] state
 */
internal fun <T: Any, ST: SortTypeInterface> PagedExtendedFragment<T,ST>.bindPagingData(adapter: PagedListAdapter, scope: CoroutineScope) {

    // Each new PagingData emission replaces the adapter's current data.
    presentJobData = viewModel.pagingDataFlow
        .onEach { adapter.submitData(it) }
        .launchIn(scope)

    presentJobState =  handleEmptyList(scope)
}
