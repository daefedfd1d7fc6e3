/*
 * Checks a user's token for an event against the server via a new ApiSimpleRepository, returning
 * the V2 token-check data wrapped in Resource.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.libraries.utils.networking.ApiV2Response
import com.teldelor.libraries.utils.networking.CheckTokenResponseData
import com.teldelor.libraries.utils.networking.Resource

suspend fun checkUserCredentialsRequest(
    event: Long,
    id: Long,
    token: String
): Resource<ApiV2Response<CheckTokenResponseData>> {
    return ApiSimpleRepository().checkUserCredentials(event, id, token)
}
