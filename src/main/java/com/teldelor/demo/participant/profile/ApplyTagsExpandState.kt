/*
 * Forwards a tags expand state to the interest categories container so its expanded layout
 * matches.
 */
package com.teldelor.demo.participant.profile

import com.teldelor.demo.profile.TagsExpandState

internal suspend fun PersonProfileInfoFragment.applyTagsExpandState(state: TagsExpandState) {
    binding.interestCategories.categoriesContainer.handleExpandedState(state)
}
