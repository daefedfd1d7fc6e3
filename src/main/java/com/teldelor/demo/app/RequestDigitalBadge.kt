/*
 * Fetches a digital badge for the user and the event through a default-built ApiServiceRepository.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.request.networking.ApiServiceRepository

internal suspend fun requestDigitalBadge(userId: Long, eventId: Long, userToken: String) =
        ApiServiceRepository().getDigitalBadge(userId, eventId, userToken)
