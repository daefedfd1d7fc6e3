/*
 * Looks up an account by raw id on the IO dispatcher and starts the meeting wizard from the
 * activity if it is still reachable; a missing repository or account returns quietly without
 * calling onError.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import androidx.fragment.app.FragmentActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startMeetingWizardFromId(
    id: Long,
    onError: () -> Unit,
    weakActivity: WeakRef<FragmentActivity>
) {
    val account = withContext(Dispatchers.IO) { AppDelegate.instance.dbRepository?.account(id) }

    if (account == null) return
    val activity by weakActivity
    activity?.let { it.startMeetingWizard(account, onError) }
}
