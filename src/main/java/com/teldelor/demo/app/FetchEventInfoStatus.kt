/*
 * Refreshes the cached event from the server and decides how much local data must be reset. It
 * snapshots the current event id and config flags, requests that event in the given language, and
 * replaces the cached event with the first result. The old flags are then compared with the new
 * event's config to pick a status.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.extension.log
import android.util.Log
import com.teldelor.demo.models.config.UpdateEventInfoStatus
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.Resource

internal suspend fun AppDelegate.fetchEventInfoStatus(language: String): UpdateEventInfoStatus {
    "AppDelegate.updateEventInfo($language)".log()
    // Without a cached event there is no id to query, so no request is made.
    val oldEvent = event ?: return UpdateEventInfoStatus.NoAction
    val oldEventId = oldEvent.id
    // Snapshot taken before event is replaced below; a null value here skips the matching check.
    val oldIsLocalServer = config?.isLocalServer
    val oldLastServerVersionTS = config?.lastServerVersionTS

    val response = ApiSimpleRepository().eventsSingleList(commonSettings.appId, oldEventId, language)
    "AppDelegate. updateEventInfo -> response: $response".log()

    // Stays NoAction on error, loading, empty data, or when neither check finds a change.
    var infoStatus = UpdateEventInfoStatus.NoAction

    when (val status = response.status) {
        is Resource.Status.Error -> {
            val ex = status.error.exception
            Log.e("Synchronization", "AppDelegate.updateEventInfo-> error", ex)
        }
        Resource.Status.Success -> {
            response.data?.let { exhibitions ->
                exhibitions.exhibitions?.firstOrNull()?.let { curEvent ->
                    event = curEvent

                    // Checked first, so FullResetDb wins even if the timestamp also changed; a
                    // null config on the new event counts as a change.
                    if (oldIsLocalServer != null && oldIsLocalServer != curEvent.config?.isLocalServer) {
                        infoStatus = UpdateEventInfoStatus.FullResetDb
                        return@let
                    }

                    // Example: old timestamp 100 and new 120 gives ClearDb, while an unchanged
                    // timestamp leaves NoAction.
                    if (oldLastServerVersionTS != null && oldLastServerVersionTS != curEvent.config?.lastServerVersionTS) {
                        infoStatus = UpdateEventInfoStatus.ClearDb
                        return@let
                    }
                }
            }
        }
        Resource.Status.Loading -> {}
    }

    "$infoStatus".log()
    return infoStatus
}
