/*
 * Passes a tags expand state straight to the tags container view.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.profile.TagsExpandState

internal fun SessionProfileActivity.handleTagsExpandState(state: TagsExpandState) {
    binding.tagsContainer.handleExpandedState(state)
}
