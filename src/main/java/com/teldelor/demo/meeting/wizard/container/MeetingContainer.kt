package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import java.time.ZonedDateTime

/**
 * The meeting the wizard starts from: a stored meeting to reschedule, or a new one between the
 * user (host) and a contact (guest).
 */
class MeetingContainer(
    val hostPerson: Account,
    val guestPerson: Account,
    val hostsList: List<Account>?,
    val guestsList: List<Account>?,
    val start: ZonedDateTime?,
    val duration: Int?,
    val subject: String?,
    val description: String?,
    val location: String,
    val online: Boolean,
    val zoneId: Long?,
) {
    constructor(model: MeetingDbModel) : this(
        model.host!!,
        model.guest!!,
        model.hosts,
        model.guests,
        model.meeting.start,
        model.meeting.duration,
        model.meeting.subject,
        model.meeting.description,
        model.meeting.location.orEmpty(),
        model.meeting.location == "online",
        model.table?.zone?.id,
    )

    constructor(meeter: Account, eventOwner: Account) : this(
        meeter, eventOwner, null, null, null, null, null, null, "", false, null
    )
}
