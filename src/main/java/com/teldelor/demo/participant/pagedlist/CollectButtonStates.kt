/*
 * Binds three view model flows to buttons in the fragment's binding, launching each as its own
 * collector in the receiver scope so they run side by side and stop when that scope is cancelled.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.R
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun CoroutineScope.collectButtonStates(fragment: PersonPagedListFragment) {
    val dataSetCollector = fragment.viewModel.filterList.onEach { data ->
        with(fragment.binding) {
            // Filtering is only possible when the filter list is neither null nor empty.
            filterByButton.isEnabled = !data.isNullOrEmpty()
        }
    }
    dataSetCollector.launchIn(this)
    val showAdditionalButton = fragment.viewModel.showAdditionalButton.onEach {
        with(fragment.binding) {
            // The wrapper is hidden whenever the flow emits false.
            additionalButtonWrap.setHidden(!it)
        }
    }
    showAdditionalButton.launchIn(this)
    val isAscending = fragment.viewModel.sortAscending.onEach {
        with(fragment.binding) {
            // True shows the reversed sort icon, false the plain one.
            sortingButton.setIconResource(when(it) { true -> R.drawable.ic_sort_reverse else -> R.drawable.ic_sort })
        }
    }
    isAscending.launchIn(this)
}
