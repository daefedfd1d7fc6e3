/*
 * Finds the exhibitor on the other side of a meeting: the guest person's exhibitor when the caller
 * is among the hosts, the host person's when among the guests, and otherwise null.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.tools.db.entity.helpers.Account

internal fun otherExhibitorId(
    ownExhibitorId: Long?,
    hostList: List<Account>,
    guestList: List<Account>,
    model: MeetingContainer,
    account: Account?
): Long? {
    return when {
        // With no own exhibitor, membership is matched by account id. Hosts are checked first, so
        // an account in both lists resolves to the guest side.
        ownExhibitorId == null -> {
            (if (hostList.any { acc -> acc?.account?.id == account?.id }) {
                model.guestPerson.account?.exhibitor
            } else if (guestList.any { acc -> acc?.account?.id == account?.id }) {
                model.hostPerson.account?.exhibitor
            } else {
                null
            })
        }

        else -> {
            (if (hostList.any { acc -> acc?.account?.exhibitor == ownExhibitorId }) {
                model.guestPerson.account?.exhibitor
            } else if (guestList.any { acc -> acc?.account?.exhibitor == ownExhibitorId }) {
                model.hostPerson.account?.exhibitor
            } else {
                null
            })
        }
    }
}
