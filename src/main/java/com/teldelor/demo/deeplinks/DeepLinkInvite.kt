package com.teldelor.demo.deeplinks

/**
 * An invitation to a session, by the token in its path; opens the schedule on the meeting.
 */
class DeepLinkInvite(
    override val eventId: Long,
    var userId: Long?,
    val meetingId: Long,
    val token: String,
    /** The invited session's id, once known. */
    val info: Long?
) : DeepLinkParent()
