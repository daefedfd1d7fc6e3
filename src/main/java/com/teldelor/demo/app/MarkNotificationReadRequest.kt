/*
 * Sends a notification's read mark through a repository built over the authorized ApiService,
 * picking the call from the id and the uuid.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.User
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.Resource

// Notifications without a positive id are marked read by their uuid instead.
internal suspend fun markNotificationReadRequest(id: Int, uuid: String?, user: User, event: Long): Resource<ApiResponse> =
        ApiServiceRepository(ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java)).let { repository ->
            if (id <= 0 && uuid != null) {
                repository.notificationReaded(uuid)
            } else {
                // This branch also runs when uuid is null, so id 0 with no uuid is sent here as id
                // 0.
                repository.notificationAsRead(id, user.accountId, user.token, event, false)
            }
        }
