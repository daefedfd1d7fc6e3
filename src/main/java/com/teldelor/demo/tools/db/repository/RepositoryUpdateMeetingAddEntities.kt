/*
 * Saves a meeting locally after the server has created it. The entity is given the server's
 * meeting id and status, and each id list becomes relation rows keyed by that id. Everything is
 * written in one database transaction. A write failure is only logged, and the updated entity is
 * returned either way.
 */
package com.teldelor.demo.tools.db.repository

import android.util.Log
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingGuestRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingHostRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingImageRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaRelationEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingProductEntity
import com.teldelor.demo.tools.request.response.MeetingCreateResponse

suspend fun RepositoryUpdate.updateMeetingEntities(
    meeting: UserMeetingEntity,
    meetingId: Long,
    response: MeetingCreateResponse,
    hosts: List<Long>, guests: List<Long>, products: List<Long>, images: List<Long>, medias: List<Long>,
    mediaInfo: UserMeetingMediaEntity?
): UserMeetingEntity {
    // The server's status wins; the local one is kept when the response carries no meeting or no
    // status.
    val status = response.meeting?.status ?: meeting.status
    val newUserMeeting = meeting.copy(
        id = meetingId,
        status = status
    )
    val hostsRelation = hosts.map { UserMeetingHostRelationEntity(meetingId, it) }
    val guestsRelation = guests.map { UserMeetingGuestRelationEntity(meetingId, it) }
    val productsRelation = products.map { UserMeetingProductEntity(meetingId, it) }
    val imagesRelation = images.map { UserMeetingImageRelationEntity(meetingId, it) }
    val mediasRelation = medias.map { UserMeetingMediaRelationEntity(meetingId, it) }
    // The media info row takes the meeting id as its own id, and stays null when no media info was
    // passed.
    val newMediaInfo = mediaInfo?.copy(id = meetingId)
    try {
        // The meeting and all its relation rows are written in a single transaction, so they are
        // committed together or not at all.
        db.runInTransaction {
            update(db.userMeetingDAO(),
                newUserMeeting, hostsRelation, guestsRelation, productsRelation, imagesRelation, mediasRelation, db.userMeetingMediaInfoDAO(), newMediaInfo
            )
        }
    } catch (ex: Exception) {
        // The exception is swallowed, so callers receive the new entity even when it was never
        // stored.
        Log.e(RepositoryUpdate.TAG, "db.userMeetingDAO().update", ex)
    }
    return newUserMeeting
}
