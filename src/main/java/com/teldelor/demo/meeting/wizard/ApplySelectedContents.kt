/*
 * Stores the meeting's latest selected contents on the view model and then refreshes both the own
 * and the other content lists from them.
 */
package com.teldelor.demo.meeting.wizard

import android.util.Log
import com.teldelor.demo.meeting.wizard.container.ContentSelected

internal fun MeetingWizardViewModel.applySelectedContents(meeting: Long, list: List<ContentSelected>) {
    Log.d(MeetingWizardViewModel.TAG, "selectedContentsForMeeting(meeting: $meeting) collect -> list: $list")
    selectedContentSource = list
    updateOwnContents()
    updateOtherContents()
}
