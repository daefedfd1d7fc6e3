/*
 * Marks a notification as read on the server. Only after the server reports success is the flag
 * copied to the local database. Error and loading results are logged and nothing else happens.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.extension.log
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource

internal suspend fun AppDelegate.updateNotificationReadStatus(uuid: String) {
    val result = ApiServiceRepository.apiAuthorizedRepository.notificationReaded(uuid)

    when (val status = result.status) {
        is Resource.Status.Error -> {
            "updateNotificationReadStatus(id: $uuid) -> ${status.error.message}".log()
        }
        Resource.Status.Loading -> {
            "updateNotificationReadStatus(id: $uuid) -> ${result.status}".log()
        }
        Resource.Status.Success -> {
            "updateNotificationReadStatus(id: $uuid) -> success".log()

            // This step is skipped without notice when no local database repository is set.
            dbRepository?.updateNotificationRead(uuid)
        }
    }
}
