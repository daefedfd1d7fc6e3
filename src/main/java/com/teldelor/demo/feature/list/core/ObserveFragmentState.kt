/*
 * Collects three view-model flows in the given scope and writes them to the fragment's binding:
 * the sort order, the record counter block and the supplement container's visibility.
 */
package com.teldelor.demo.feature.list.core

import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Subscribe on data
 */
internal fun <T: Any, ST: SortTypeInterface> PagedExtendedFragment<T,ST>.observeFragmentState(scope : CoroutineScope) {
    viewModel.sortTypeFlow
        .onEach {
            binding.orderAscending = it.sortAscending
            // Turns the selected sort's title resource into display text.
            binding.orderName = resources.getString(it.selected.titleResId)
        }
        .launchIn(scope)

    // A null record hides the whole counter block. Otherwise the progress flag switches between
    // the spinner and the count text, so only one of them shows at a time.
    viewModel.countRecordsFlow
        .onEach { record ->
            binding.foundContainer.isVisible = record != null
            record?.let {
                binding.foundedProgressBar.isVisible = it.progress
                binding.foundedItemsTv.isVisible = !it.progress
                binding.foundedItemsTv.text = String.format(counterFormat, it.count)
                binding.clearFilterBtn.isVisible = it.hasFilters
            }
        }
        .launchIn(scope)

    // Shows or hides the supplement container for each emission.
    viewModel.supplementIsVisible.onEach {
        binding.supplementContainer.isVisible = it
    }.launchIn(scope)
}
