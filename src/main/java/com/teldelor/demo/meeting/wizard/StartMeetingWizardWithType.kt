/*
 * Fetches the contact's account by id on the IO dispatcher, then starts the meeting wizard with
 * the given meeting type from the weakly held activity, if it still exists.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import androidx.fragment.app.FragmentActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startMeetingWizardWithType(
    contact: AccountEntity,
    meetingType: MeetingType,
    weakActivity: WeakRef<FragmentActivity>
) {
    val account = withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.account(contact.id)
    }

    // This variant takes no error callback, so a missing repository or account gives no feedback
    // at all.
    if (account == null) return
    val activity by weakActivity
    activity?.let { it.startMeetingWizard(account, meetingType) }
}
