package com.teldelor.demo.deeplinks

/**
 * A meeting mail: opens the meeting in the schedule, signed in as the account the mail was sent to.
 */
class DeepLinkMeeting(
    override val eventId: Long,
    val meetingId: Long,
    val initiatorId: Long?,
    val token: String?,
    override val userLogin: String?
) : DeepLinkParent(), DeepLinkUserAuth {
    override val userId: Long?
        get() = initiatorId
    override val userToken: String?
        get() = token
}
