/*
 * Creates a meeting on the server and then reports the outcome through a callback. The network
 * call runs on the IO dispatcher. When the server accepts it, an analytics event is sent and the
 * local entities are updated in a job on the given scope, which this function waits for. The
 * callback fires once at the end with either the meeting or an error message, taken from a
 * rejected response or a failed request.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun RepositoryUpdate.meetingAddBody(
    scope: CoroutineScope,
    meeting: UserMeetingEntity,
    callback: (meeting: UserMeetingEntity, errorMessage: String?) -> Unit,
    hosts: List<Long>,
    guests: List<Long>,
    location: String?,
    locationOther: String?,
    products: List<Long>,
    images: List<Long>,
    medias: List<Long>,
    mediaIds: List<Long>,
    mediaInfo: UserMeetingMediaEntity?
) {

    // Suspends until createMeeting returns, so everything below sees the finished response.
    val meetingCreateResponse = withContext(Dispatchers.IO) {
        createMeeting(
            meeting,
            hosts,
            guests,
            location,
            locationOther,
            products,
            images,
            medias,
            mediaIds
        )
    }
    // may be replaced by the stored copy from the background job
    var resultMeeting = meeting
    var errorMessage: String? = null

    // Success with a null body leaves errorMessage null, and any status other than Success or
    // Error also falls through, so the callback then gets the untouched meeting and no error.
    when (val status = meetingCreateResponse.status) {
        Resource.Status.Success -> {
            val meetingCreateResponse = meetingCreateResponse.data
            if (meetingCreateResponse != null) {
                // The body's own status flag separates an accepted request from one the server
                // rejected with a message.
                if (meetingCreateResponse.status) {
                    val meetingId = meetingCreateResponse.id

                    // The fifth argument is the first guest id as text, or null when guests is
                    // empty.
                    AppDelegate.getInstance().sendAnalytics(
                        AnalyticSourceData(
                            AnalyticAction.Create,
                            AnalyticObjectType.Meeting,
                            meetingId.toString(),
                            null,
                            guests.firstOrNull()?.toString()
                        )
                    )

                    // This job is awaited, so the callback below runs after it finishes.
                    scope.launch(Dispatchers.IO) {
                        resultMeeting = this@meetingAddBody.updateMeetingEntities(
                            meeting,
                            meetingId,
                            meetingCreateResponse,
                            hosts,
                            guests,
                            products,
                            images,
                            medias,
                            mediaInfo
                        )
                    }.join()
                } else
                    errorMessage = meetingCreateResponse.message
            }
        }
        is Resource.Status.Error -> {
            errorMessage = status.error.message
        }
        else -> {}
    }

    callback(
        resultMeeting,
        errorMessage
    )
}
