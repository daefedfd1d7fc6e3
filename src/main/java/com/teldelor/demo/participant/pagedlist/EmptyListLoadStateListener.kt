/*
 * Load-state listener that switches the fragment's empty-list view on or off from the adapter's
 * combined paging load states.
 */
package com.teldelor.demo.participant.pagedlist

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class EmptyListLoadStateListener(
        private val adapter: PersonPagedListAdapter,
        private val fragment: PersonPagedListFragment
) : Lambda<Unit>(1),
        Function1<CombinedLoadStates, Unit> {
    override fun invoke(loadState: CombinedLoadStates) {
        // Empty state only once the refresh has finished without any items
        val showEmptyList = loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
        // For example, a finished refresh with itemCount 0 passes true, while a refresh still
        // Loading or ended in Error passes false.
        fragment.showEmptyList(showEmptyList)
    }
}
