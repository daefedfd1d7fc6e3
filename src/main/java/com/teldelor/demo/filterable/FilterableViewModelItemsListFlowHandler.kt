package com.teldelor.demo.filterable

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext

/**
 * Recommendations start at most once per isRequestedData, never for an embedded view, and wait for
 * the first non-empty list.
 */
private suspend fun <T : FavoriteInterface> FilterableViewModel<T>.handleItemsList(
    list: List<T>,
    scannedList: List<Long>,
    config: Config?,
    isRequestedData: Ref.BooleanRef,
    scope: CoroutineScope
) {
    // Get recommendations only once, not for embedded view and not for an empty list
    if (!isEmbeddedView && !isRequestedData.element && list.isNotEmpty()) {
        // Set before starting, so later emissions of the list do not start recommendations again.
        isRequestedData.element = true
        recommendationsJob?.cancel()
        recommendationsJob = startRecommendations(config, scannedList)?.launchIn(scope)
    }

    onListUpdated(list)

    val items = controlledTransformList.cancelPreviousThenRun {
        withContext(contextDefault) {
            val user = AppDelegate.instance.user
            val permissions = config?.userPermissions
            val enableConnection = config?.isEnableConnection ?: false
            // Chat needs both the config's messaging flag and the user's chat flag; a null config
            // or user disables it.
            val enableChat = config?.isEnableMessaging == true && user?.userMemberChatsEnabled == true
            val enableMeeting = user?.userMemberMeetingsEnabled == true
            val userExhibitorId = user?.account?.exhibitor?.exhibitor?.id
            val showImagePlaceholders = AppDelegate.instance.config?.showImagePlaceholders ?: false
            // Read once, so every wrapper built from this list shares the same colorTime.
            val colorTime = colorLastTime
            return@withContext list.map { item ->
                FilterItemWrapper.getWrapper(
                    item,
                    scannedList.contains(item.id),
                    enableConnection,
                    enableChat,
                    enableMeeting,
                    user?.accountId,
                    permissions,
                    userExhibitorId,
                    colorTime,
                    showImagePlaceholders
                )
            }
        }
    }
    // Source items must be set before prepareData runs.
    setSourceItems(items)
    prepareData()

    onListReady(items.size)
    // Indicate that the list of items is received
    if (!listReady) {
        listReady = true
        EspressoIdlingResource.decrement()
    }
}
