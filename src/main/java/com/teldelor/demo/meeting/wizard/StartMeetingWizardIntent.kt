/*
 * Returns an Intent setup lambda that, when applied, carries the account, the meeting type and a
 * hierarchy flag, and replaces all flags with FLAG_ACTIVITY_NEW_TASK.
 */
package com.teldelor.demo.meeting.wizard

import android.content.Intent
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.putParcelableExtra

fun startMeetingWizardIntent(
    contact: Account,
    meetingType: MeetingType
): Intent.() -> Unit {
    return {
        putExtra(MeetingWizardActivity.ARG_REQUEST_ACCOUNT, contact)
        putParcelableExtra(MeetingWizardActivity.ARG_REQUEST_TYPE, meetingType)
        putExtra("is_hierarchy", true)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
}
