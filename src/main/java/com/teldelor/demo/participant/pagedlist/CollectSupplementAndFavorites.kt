/*
 * Starts two collectors in the receiver scope that keep the supplement action bar and the
 * adapter's favorites in step with the view model.
 */
package com.teldelor.demo.participant.pagedlist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun CoroutineScope.collectSupplementAndFavorites(fragment: PersonPagedListFragment, adapter: PersonPagedListAdapter) {
    val isSupplementAvailable = fragment.viewModel.isSupplementEnable.onEach {
        // Ignores the emitted flag and passes whether the current recommendation items are null or
        // empty.
        fragment.checkSupplementActionbarVisible(fragment.viewModel.presentedRecommendationItems.value.isNullOrEmpty())
    }
    isSupplementAvailable.launchIn(this)
    val wrapList = fragment.viewModel.refreshStateList.onEach {
        adapter.updateFavorites(it)
    }
    wrapList.launchIn(this)
}
