/*
 * Fills the location spinner data for the meeting type, then re-applies the current place index.
 * Regular meetings load exhibitor stands on the IO dispatcher.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.MeetingType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MeetingWizardViewModel.handleStandsForExhibitors(
    idList: List<Long>,
    location: String,
    online: Boolean
) {
    _locationSpinnerData.value = when (meetingType) {
        MeetingType.Regular -> {
            // An empty id list skips the query and passes null stands on.
            val standsList = if (idList.isNotEmpty()) withContext(Dispatchers.IO) {
                standsListForExhibitors(idList)
            } else null

            prepareRegularLocations(standsList, location, online)
        }
        MeetingType.Table -> {
            prepareTableLocations()
        }
    }
    updateLocation(placeIndex)
}
