/*
 * Asks the server, via a new ApiSimpleRepository, whether a user may access an event.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.app.UserLogoutCallbackContainer
import com.teldelor.demo.models.Event
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.ApiResponse
import com.teldelor.libraries.utils.networking.Resource

suspend fun checkUserAccessRequest(
    container: UserLogoutCallbackContainer,
    event: Event
): Resource<ApiResponse?> {
    // Sends just the container id and the event id.
    return ApiSimpleRepository().checkUser(container.id, event.id)
}
