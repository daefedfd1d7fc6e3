/*
 * Turns a paged session into list content by first mutating the item's image info and schedule
 * action state, then wrapping that same item with the favorite permission and colors.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.helpers.paged.SessionPaged

/**
 * Maps a paged session to its present model, updating image info and schedule action state
 */
class DataMappingTopList(
    private val imageBucket: String,
    private val showPlaceholder: Boolean,
    private val userAccount: UserAccount?,
    private val enableConnection: Boolean,
    private val colors: ColorsConfig
) {
    operator fun invoke(paged: SessionPaged): PagedPresentModel {
        paged.updateImageInfo(imageBucket, showPlaceholder)
        // Without a user account every argument is null; kinds is split on commas and trimmed, so
        // "a, b" gives ["a", "b"].
        paged.updateScheduleActionState(
            account = userAccount?.id,
            category = userAccount?.account?.category,
            kinds = userAccount?.kinds?.split(",")?.map { it.trim() },
            exhibitorRole = userAccount?.account?.exhibitorRole
        )
        return PagedPresentModel.Content(
            item = paged,
            favoritePermission = enableConnection,
            colors = colors
        )
    }
}
