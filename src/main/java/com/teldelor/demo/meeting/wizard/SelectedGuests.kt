/*
 * Returns the meeting's guests sorted by title, or null when the model has no guest list.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.tools.db.entity.helpers.Account

internal fun selectedGuests(model: MeetingContainer): List<Account>? {
    return model.guestsList?.sortedBy { account -> account.title }
}
