/*
 * Stores each loaded content list sorted by contentComparator, then calls updateOtherContents.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.common.ContentEntity

internal suspend fun MeetingWizardViewModel.onOtherContentLoaded(list: List<ContentEntity>, id: Long) {
    otherContentSource = list.sortedWith(contentComparator)
    updateOtherContents()
}
