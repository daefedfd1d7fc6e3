/*
 * Sends a new meeting to the server by unpacking a local meeting entity and its related id lists
 * into one create request, returning the wrapped server response.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.demo.tools.request.response.MeetingCreateResponse
import com.teldelor.libraries.utils.networking.Resource

suspend fun createMeeting(
    meeting: UserMeetingEntity,
    hosts: List<Long>,
    guests: List<Long>,
    location: String?,
    locationOther: String?,
    products: List<Long>,
    images: List<Long>,
    medias: List<Long>,
    mediaIds: List<Long>
): Resource<MeetingCreateResponse> {
    // The start time goes as epoch seconds, or 0 when unset; hosts and guests become
    // comma-separated text, so [3, 7] becomes "3,7", while the other id lists pass through
    // unchanged.
    return ApiMeetingRepository().create(
        meeting.start?.toInstant()?.epochSecond ?: 0L,
        hosts.joinToString(separator = ","),
        guests.joinToString(separator = ","),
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
