/*
 * Sends the top list's paging data to its recycler adapter. Once appending has finished, it shows
 * or hides the top list section and reports whether the list is empty to the view model. Both
 * collections do nothing when the recycler's adapter is not a PagedListAdapter.
 */
package com.teldelor.demo.feature.list.core

import android.util.Log
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Subscribe on the top list paging data and on its load state
 */
internal fun <T: Any, ST: SortTypeInterface> PagedExtendedFragment<T,ST>.observeTopListState(scope : CoroutineScope) {
    // Null emissions are skipped, so the adapter keeps the data it already has.
    viewModel.pagingTopListDataFlow.onEach { pagingData ->
        pagingData?.let {
            (binding.topListRecyclerView.adapter as? PagedListAdapter)?.submitData(it)
        }
    }.launchIn(scope)

    (binding.topListRecyclerView.adapter as? PagedListAdapter)?.let { adapter ->
        adapter.loadStateFlow.onEach {
            val state = it.append
            Log.d(PagedExtendedFragment.TAG, "top list state append: $state, count: ${adapter.itemCount}")
            // Emptiness is judged only after the last page is known to be loaded. Earlier states
            // would report a temporary zero count.
            if (state is LoadState.NotLoading && state.endOfPaginationReached) {
                // With 0 items the title and container are hidden. With, for example, 5 items both
                // are shown.
                val isEmpty = adapter.itemCount == 0
                binding.topListTitle.isVisible = !isEmpty
                binding.topListContainerView.isGone = isEmpty
                Log.d(PagedExtendedFragment.TAG, "top list is empty: $isEmpty")
                viewModel.updateTopListEmptyState(isEmpty)
            }
        }.launchIn(scope)
    }
}
