/*
 * Keeps the exhibitor profile screen's views in step with its view model by collecting five flows
 * and applying each emission to the activity's binding. Every flow is launched with launchIn on
 * the caller's scope, so all collectors stop when that scope is cancelled. The activity's
 * viewModel and binding must be ready before collect is called.
 */
package com.teldelor.demo.exhibitor.profile

import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockAdapter
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Binds the view model's flows of [ExhibitorProfileActivity] to its views while [collect]'s scope lives.
 */
class ExhibitorProfileFlowsCollector(private val activity: ExhibitorProfileActivity) {
    /**
     * Each call starts five new, independent collectors in the scope.
     */
    fun collect(scope: CoroutineScope) {
        activity.viewModel.favoriteObject
            .onEach(favoriteObjectCollector(activity))
            .launchIn(scope)

        activity.viewModel.isTagsExpanded
            .onEach(tagsExpandedCollector(activity))
            .launchIn(scope)

        activity.viewModel.customBlockManager.isMatchmakingExpanded
            .onEach { status ->
                val expandMatchmakingBtn = activity.binding.expandMatchmakingBtn
                // Expanded and Collapsed both show the button and differ only in the glyph it
                // shows, while None hides it.
                when (status) {
                    TagsExpandState.Expanded -> {
                        expandMatchmakingBtn.visible()
                        expandMatchmakingBtn.text = activity.closeChar
                    }
                    TagsExpandState.Collapsed -> {
                        expandMatchmakingBtn.visible()
                        expandMatchmakingBtn.text = activity.expandChar
                    }
                    TagsExpandState.None -> expandMatchmakingBtn.gone()
                }
            }
            .launchIn(scope)

        activity.viewModel.customBlockManager.customFields
            .onEach { list ->
                if (list.isNullOrEmpty()) {
                    activity.binding.matchmakingContainer.gone()
                } else {
                    activity.binding.matchmakingContainer.visible()
                    // A new adapter is set on the list only when the activity's
                    // customFieldsAdapter is null, and its link clicks go to openLink. Otherwise
                    // the existing adapter receives the new list.
                    if (activity.customFieldsAdapter == null) {
                        activity.binding.customFieldsList.adapter =
                            CustomBlockAdapter(
                                list,
                                { link -> activity.openLink(link) }
                            )
                    } else {
                        activity.customFieldsAdapter?.update(list)
                    }
                }
            }
            .launchIn(scope)

        // How the categories container handles the state is left to handleExpandedState.
        activity.viewModel.categoriesExpandedState
            .onEach { state ->
                activity.binding.categoriesContainer.handleExpandedState(state)
            }
            .launchIn(scope)
    }
}
