/*
 * Sends a meeting check-in for the given id and code off the main thread and gives the callback
 * either a numeric result or an error text.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RepositoryUpdate.checkinMeeting(
    id: Long,
    code: String,
    callback: (result: Long?, error: String?) -> Unit
) {
    val response = withContext(Dispatchers.IO) {
        fetchCheckinResponse(id, code)
    }
    val data = response.data
    when {
        response.status == Resource.Status.Success && data != null -> {
            // A non-null success is stored locally before it is reported as a Long. A null success
            // reports the body's error instead.
            data.success?.run {
                withContext(Dispatchers.IO) {
                    insertMeetingCheckin(id, data)
                }
                callback(data.success.toLong(), null)
            } ?: callback(null, data.error)
        }
        // Any other status, such as Loading, returns without calling the callback.
        response.status is Resource.Status.Error -> {
            callback(null, response.status.error.message)
        }
    }
}
