/*
 * Wraps each host account in an AccountItemWrapper with the shared colorTime and a flag computed
 * per account.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.adapter.AccountItemWrapper
import com.teldelor.demo.tools.db.entity.helpers.Account
import java.util.concurrent.CopyOnWriteArrayList

fun MeetingWizardViewModel.mapHostPersons(source: CopyOnWriteArrayList<Account>): List<AccountItemWrapper> {
    val nUsers = availableHostPersons.size > 1
    return source.map {
        // Elvis binds before &&, so a single available host gives false for every account;
        // otherwise the flag is false only for the current user's own id.
        AccountItemWrapper(
                it,
                colorTime,
                false,
                userAccountId?.let { m -> it.id != m.toLong() } ?: true && nUsers)
    }
}
