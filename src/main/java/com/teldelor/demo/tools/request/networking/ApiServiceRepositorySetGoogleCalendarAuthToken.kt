/*
 * Sends a Google Calendar auth token as JSON through the API service for the current event and
 * returns the service's reply.
 */
package com.teldelor.demo.tools.request.networking

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.calendar.SetGoogleCalendarTokenResponse
import com.google.gson.JsonObject

internal suspend fun setGoogleCalendarAuthToken (token: JsonObject): SetGoogleCalendarTokenResponse {
    // The id 693 is used when no event is current.
    val requestService = ApiServiceRepository.apiForEvent(AppDelegate.instance.event?.id ?: 693, true)
    return requestService.setGoogleCalendarAuthToken(token)
}
