/*
 * Starts two collectors in the given scope that push the view model's search flag and state into
 * the fragment until that scope ends.
 */
package com.teldelor.demo.floorplan.expofp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ExpoFPObservers(
    private val fragment: ExpoFPFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.enableSearch.onEach { enableSearch ->
            fragment.enableSearch = enableSearch
            // Rebuilds the options menu; skipped when no activity is attached.
            fragment.activity?.invalidateOptionsMenu()
        }.launchIn(scope)
        fragment.viewModel.state.onEach { state ->
            fragment.handleState(state)
        }.launchIn(scope)
    }
}
