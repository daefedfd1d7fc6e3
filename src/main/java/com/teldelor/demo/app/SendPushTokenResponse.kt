/*
 * Sends the push token through the authorized ApiService, with ResponseHandler wrapping the
 * outcome of the call.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.libraries.utils.networking.ResponseHandler

internal suspend fun sendPushTokenResponse(token: String) =
        ResponseHandler().handleRequest {
            ApiRequest.apiServiceAuthorized.setPushToken(token)
        }
