/*
 * Returns an Intent setup lambda that, when applied, adds the meeting model and a hierarchy flag
 * and replaces all flags with FLAG_ACTIVITY_SINGLE_TOP.
 */
package com.teldelor.demo.meeting.wizard

import android.content.Intent
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel

fun startMeetingWizardForResultIntent(
    model: MeetingDbModel
): Intent.() -> Unit {
    return {
        putExtra(MeetingWizardActivity.TAG_MEETING, model)
        putExtra("is_hierarchy", true)
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
}
