/*
 * Cancels a meeting through the meeting API and reports the outcome through one callback, where
 * null means success and a string carries the failure message.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.tools.db.entity.update.UserMeetingStatusUpdate
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Cancel meeting request/meeting
It marks the meeting as cancelled in DB and notifies via callback
 **/
suspend fun RepositoryUpdate.cancelMeetingAndNotify(meeting: Long,
                                                      reason: String?,
                                                      callback: (String?) -> Unit) {

    val apiResponse = withContext(Dispatchers.IO) {
        ApiMeetingRepository().cancel(meeting, reason)
    }

    val status = apiResponse.status
    when (status) {
        Resource.Status.Loading -> {}
        Resource.Status.Success -> {
            // If a successful response has no body, the callback is never called.
            apiResponse.data?.let {
                // A successful response can still carry status false. The server's msg is passed
                // on, or an empty string if it is absent, so a failure never looks like the null
                // success signal.
                if (!it.status) callback(it.msg?: "")
                else {
                    withContext(Dispatchers.IO) {
                        db.userMeetingDAO().updateStatus(UserMeetingStatusUpdate(meeting, MeetingStatus.Cancelled))
                    }
                    callback(null)
                }
            }
        }
        is Resource.Status.Error -> {
            // The message from the response body wins over the generic error message.
            val msg = apiResponse.data?.msg ?: status.error.message
            callback(msg)
        }
    }
}
