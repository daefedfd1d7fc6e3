/*
 * Confirms a meeting with the server off the main thread and, if the server accepts, marks the
 * local user meeting Confirmed. The callback gets null on success or an error text.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.tools.db.entity.update.UserMeetingStatusUpdate
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryUpdate.confirmMeeting(
    id: Long,
    callback: (error: String?) -> Unit
) {
    val response = withContext(Dispatchers.IO) {
        ApiMeetingRepository().confirm(id)
    }
    when {
        response.status == Resource.Status.Success && response.data != null -> {
            response.data?.run {
                // The status flag decides the outcome: true updates the stored row before calling
                // back, and false reports the server message or an empty string.
                if (status) {
                    withContext(Dispatchers.IO) {
                        db.userMeetingDAO().updateStatus(UserMeetingStatusUpdate(id, MeetingStatus.Confirmed))
                    }
                    callback(null)
                } else {
                    callback(msg ?: "")
                }
            }
        }
        response.status is Resource.Status.Error -> {
            // The body's msg, when set, takes precedence over the error's own message.
            response.data?.run {
                callback(msg ?: response.status.error.message)
            } ?: callback(response.status.error.message)
        }
    }
}
