/*
 * Activates an account from a deep link via the event's service repository.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.deeplinks.ActivationLink
import com.teldelor.demo.deeplinks.DeepLinkParent
import com.teldelor.demo.tools.request.networking.ApiServiceRepository

/**
 * The cast throws unless the link is an ActivationLink; a null token becomes an empty string.
 */
suspend fun deeplinkActivationRequest(deepLink: DeepLinkParent) = ApiServiceRepository(deepLink.eventId).deeplinkActivation(
    event = deepLink.eventId,
    token = (deepLink as ActivationLink).token ?: "",
    type = deepLink.typeActivation.typeName
)
