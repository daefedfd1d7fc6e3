/*
 * Maps accounts to recommendation filter items on the Default dispatcher and then prepares the
 * recommendation list from the current config. The mapping runs through
 * controlledRecommendationTransformList, and its result replaces recommendationSourceList.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PersonPagedListViewModel.loadRecommendationList(list: List<Account>) {
    recommendationSourceList = controlledRecommendationTransformList.cancelPreviousThenRun { buildRecommendationItems(list) }
    // Runs after the assignment, so preparation sees the freshly built items.
    prepareRecommendationList(config)
}

private suspend fun PersonPagedListViewModel.buildRecommendationItems(list: List<Account>) = withContext(Dispatchers.Default) {
    // Shared values are read once before the map, so every item in one call uses the same
    // snapshot.
    val exhibitors = excluded
    val app = AppDelegate.instance
    val user = app.user
    val userPermissions = config?.userPermissions
    // A null config counts as disabled, as with messaging below.
    val isConnectionsEnabled = config?.isEnableConnection == true
    // Chat needs both switches. For example, if messaging is enabled in the config but user is
    // null, the result is false.
    val isChatEnabled = config?.isEnableMessaging == true && user?.userMemberChatsEnabled == true
    val isAppointmentsEnabled = user?.userMemberMeetingsEnabled == true
    // Null if any link in the chain is missing.
    val exhibitorId = user?.account?.exhibitor?.exhibitor?.id
    val showImagePlaceholders = app.config?.showImagePlaceholders == true
    val recommendationColorLastTime = colorLastTime

    list.map {
        FilterItemWrapper.getWrapper(
            item = it,
            isScanned = exhibitors.contains(it.id),
            enableConnection = isConnectionsEnabled,
            enableChat = isChatEnabled,
            enableMeeting = isAppointmentsEnabled,
            userId = user?.accountId,
            userPermissions = userPermissions,
            exhibitorId = exhibitorId,
            colorLastTime = recommendationColorLastTime,
            showPlaceholder = showImagePlaceholders,
        )
    }
}
