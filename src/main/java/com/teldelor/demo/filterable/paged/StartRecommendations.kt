/*
 * Wraps raw items for the recommendation list off the main thread, then prepares that list and
 * marks it ready so later color or account changes can rebuild it.
 */
package com.teldelor.demo.filterable.paged

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import kotlinx.coroutines.withContext

internal suspend fun <T : FavoriteInterface> PagedListViewModel<T>.startRecommendations(
    items: List<T>,
    config: Config?,
    scannedList: List<Long>) where T : Any {
    // A new list cancels any transformation still running for the previous one
    recommendationSourceList = controlledRecommendationTransformList.cancelPreviousThenRun {
        // The wrapping runs on the default dispatcher context, and each wrapper is built with the
        // config, user and scanned flags.
        withContext(contextDefault) {
            val user = AppDelegate.instance.user
            val userPermissions = config?.userPermissions
            val enableConnection = config?.isEnableConnection ?: false
            // Elvis binds tighter than &&, so messaging needs both the config flag and the user's
            // chat flag; a null config gives false.
            val enableMessaging = config?.isEnableMessaging ?: false && user?.userMemberChatsEnabled ?: false
            val enableMeetings = user?.userMemberMeetingsEnabled ?: false
            val exhibitorId = user?.account?.exhibitor?.exhibitor?.id
            val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: false
            // Read once, so every wrapper in this pass uses the same color timestamp.
            val colorTime = colorLastTime
            items.map { fi ->
                FilterItemWrapper.getWrapper(fi,
                    scannedList.contains(fi.id),
                    enableConnection,
                    enableMessaging,
                    enableMeetings,
                    user?.accountId,
                    userPermissions,
                    exhibitorId,
                    colorTime,
                    showImagePlaceholders
                )
            }
        }
    }

    prepareRecommendationList(config)

    // Set only after the first preparation, so change handlers skip the recommendation rebuild
    // until then.
    listReadyRecommendation = true
}
