package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.tools.db.entity.helpers.Account

/**
 * The wizard's header: who asks whom, whether the meeting is new, and whether the user is on the
 * host side. The image shows the other side.
 */
data class MeetingRequestTitleContainer(
    val hostAccount: Account,
    val guestAccount: Account,
    val isNewMeeting: Boolean,
    val isSupportedHost: Boolean,
) {
    val imageAccount: Account get() = if (isSupportedHost) guestAccount else hostAccount
}
