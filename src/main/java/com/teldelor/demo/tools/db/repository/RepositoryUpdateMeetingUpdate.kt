/*
 * Saves changes to an existing meeting on the server and mirrors them into the local database. The
 * request runs on the IO dispatcher and is awaited. On an accepted response an analytics event is
 * sent, and a job on the given scope builds the meeting's relation rows and writes them inside one
 * database transaction. That job is not awaited, so the callback, which always gets the meeting as
 * passed in, can run before the local write finishes.
 */
package com.teldelor.demo.tools.db.repository

import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun RepositoryUpdate.meetingUpdateBody(
    scope: CoroutineScope,
    callback: (meeting: UserMeetingEntity, errorMessage: String?) -> Unit,
    meeting: UserMeetingEntity,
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

    val response = withContext(Dispatchers.IO) {

        // A null start is sent as 0. Hosts and guests are sent as comma-joined text, so ids 3 and
        // 7 become "3,7" and an empty list becomes an empty string.
        ApiMeetingRepository().save(
            meeting.id,
            meeting.start?.toInstant()?.epochSecond ?: 0,
            hosts.joinToString(","),
            guests.joinToString(","),
            meeting.subject,
            meeting.description,
            location,
            locationOther,
            meeting.table,
            meeting.duration,
            products,
            images,
            medias,
            mediaIds
        )
    }

    var errorMessage: String? = null

    when (val status = response.status) {
        Resource.Status.Success -> {
            // A null body produces neither an error message nor a database write.
            response.data?.let { meetingCreateResponse ->
                if (meetingCreateResponse.status) {
                    val meetingId = meetingCreateResponse.id

                    AppDelegate.getInstance().sendAnalytics(
                        AnalyticSourceData(
                            AnalyticAction.Reschedule,
                            AnalyticObjectType.Meeting,
                            meetingId.toString(),
                            null,
                            guests.firstOrNull()?.toString()
                        )
                    )

                    // Launched without join, unlike the add path, so the callback below does not
                    // wait for it.
                    scope.launch(Dispatchers.IO) {

                        // The id comes from the response, and the status comes from the returned
                        // meeting when present; otherwise the old status is kept.
                        val meetingUpdated = meeting.copy(
                            id = meetingId,
                            status = meetingCreateResponse.meeting?.status ?: meeting.status
                        )

                        // Each list becomes one relation row per id, keyed by the response's
                        // meeting id. For example, hosts [5, 9] yields rows (meetingId, 5) and
                        // (meetingId, 9).
                        val hostRelations = hosts.map {
                            UserMeetingHostRelationEntity(
                                meetingId,
                                it
                            )
                        }
                        val guestRelations = guests.map {
                            UserMeetingGuestRelationEntity(
                                meetingId,
                                it
                            )
                        }
                        val productRelations = products.map {
                            UserMeetingProductEntity(
                                meetingId,
                                it
                            )
                        }
                        val imageRelations = images.map {
                            UserMeetingImageRelationEntity(
                                meetingId,
                                it
                            )
                        }
                        val mediaRelations = medias.map {
                            UserMeetingMediaRelationEntity(
                                meetingId,
                                it
                            )
                        }
                        // Stays null when no media info was passed.
                        val mediaInfoEntity = mediaInfo?.copy(
                            id = meetingId
                        )
                        try {
                            // Groups all writes done by update into a single database transaction.
                            db.runInTransaction {
                                update(
                                    db.userMeetingDAO(),
                                    meetingUpdated,
                                    hostRelations,
                                    guestRelations,
                                    productRelations,
                                    imageRelations,
                                    mediaRelations,
                                    db.userMeetingMediaInfoDAO(),
                                    mediaInfoEntity
                                )
                            }
                        } catch (e: Exception) {
                            // Failures are only logged, and the caller is not told, since the
                            // callback does not depend on this job.
                            Log.e(RepositoryUpdate.TAG, "db.userMeetingDAO().update", e)
                        }
                    }
                } else
                    errorMessage = meetingCreateResponse.message
            }
        }
        is Resource.Status.Error -> {
            errorMessage = status.error.message
        }
        else -> {}
    }

    // Receives the original meeting, not the copy with the server's id and status.
    callback(
        meeting,
        errorMessage
    )
}
