/*
 * Re-reads the contact's account by id on the IO dispatcher, then, back on the caller's context,
 * starts the meeting wizard from the weakly held activity and passes onError along.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import androidx.fragment.app.FragmentActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startMeetingWizardFromContact(
    contact: AccountEntity,
    onError: () -> Unit,
    weakActivity: WeakRef<FragmentActivity>
) {
    val account = withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.account(contact.id)
    }

    // A null repository or an unknown id ends here without calling onError.
    if (account == null) return
    // The activity may already be gone once the lookup has finished.
    val activity by weakActivity
    activity?.let { it.startMeetingWizard(account, onError) }
}
