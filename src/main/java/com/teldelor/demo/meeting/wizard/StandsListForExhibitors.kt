/*
 * Fetches the stands for the exhibitor ids and sorts them by hall, then by stand; without a
 * repository the result is null.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper

internal fun MeetingWizardViewModel.standsListForExhibitors(idList: List<Long>): List<StandTitleHelper>? {
    val list = repository?.standsListForExhibitor(idList)
    return list?.sortedWith(
        StandThenByComparator(StandHallComparator)
    )
}
