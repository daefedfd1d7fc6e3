/*
 * Sends a meeting check-in code to the server, building a fresh meeting repository on the simple
 * Retrofit client. The current user's id and token are taken from the app delegate.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.demo.tools.request.networking.response.CheckinResponse
import com.teldelor.libraries.utils.networking.Resource

suspend fun fetchCheckinResponse(id: Long, code: String): Resource<CheckinResponse> {
    val apiMeetingService = ApiRequest.retrofitSimple.create(ApiMeetingRepository.ApiMeetings::class.java)
    val apiMeetingRepository = ApiMeetingRepository(apiMeetingService)
    val userId = AppDelegate.getInstance().userId
    val token = AppDelegate.getInstance().userToken
    // The Resource is returned as is, and nothing is written to the database here.
    return apiMeetingRepository.checkinMeeting(id, code, userId, token)
}
