/*
 * Returns the recommendation source list as is, or, when colors must update, reads the color time,
 * current user and config on the calling thread and maps the list on the Default dispatcher into
 * copies carrying interaction containers.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PersonPagedListViewModel.prepareRecommendations(
    updateColors: Boolean,
    config: Config?
): List<FilterItemWrapper<Account>>? {
    val source = recommendationSourceList

    // Without a color update the stored list is returned unchanged, possibly null.
    if (updateColors.not())
        return source

    val lastTime = colorLastTime
    val user = AppDelegate.instance.user
    val userAccountId = user?.accountId

    val permissions = config?.userPermissions
    val excludeIds = excluded

    val exhibitorId =
        user?.account?.exhibitor?.exhibitor?.id

    val enableConnectionGlobal = config?.isEnableConnection == true
    // Messaging needs both the config flag and the user's chat setting, so a null config or user
    // turns it off.
    val enableMessageGlobal = config?.isEnableMessaging == true &&
            user?.userMemberChatsEnabled == true
    val enableMeetingGlobal = user?.userMemberMeetingsEnabled == true

    return withContext(Dispatchers.Default) {
        buildRecommendationItems(
            source = source,
            excludeList = excludeIds,
            enableConnectionGlobal = enableConnectionGlobal,
            enableMessageGlobal = enableMessageGlobal,
            enableMeetingGlobal = enableMeetingGlobal,
            userAccountId = userAccountId,
            permissions = permissions,
            userExhibitorId = exhibitorId,
            colorTime = lastTime
        )
    }
}
