package com.teldelor.demo.meeting.wizard

import android.util.Log
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.tools.repository.CheckTimeRequestData

internal suspend fun MeetingWizardViewModel.loadAvailableTimes(params: MeetingParameter) {
    Log.d(MeetingWizardViewModel.TAG, "requestAvailableTimes#${params.hosts}, ${params.guests}, ${params.duration}, ${params.location}")
    // Null host or guest lists are sent as empty lists. zoneId is filled only when the location is
    // a Zone and is null otherwise.
    val item = CheckTimeRequestData(
        hosts = params.hosts.orEmpty(),
        guests = params.guests.orEmpty(),
        duration = params.duration,
        zoneId = (params.location as? LocationSpinnerContainer.Zone)?.zoneId,
        location = params.location?.requestTimeLocationParameter.orEmpty(),
    )
    Log.d(MeetingWizardViewModel.TAG, "requestAvailableTimes#availableTimes(item: $item)")
    // Nothing runs when checkTimeRepository is null. The result is destructured into times and an
    // error string, and both are handled independently.
    checkTimeRepository?.availableTimesSynchroRequest(item)?.also { (availableTimes, error: String?) ->
        Log.d(MeetingWizardViewModel.TAG, "availableTimes#item: $item, availableTimes: $availableTimes")
        // Null times leave the previously stored availableTimes unchanged.
        availableTimes?.also {
            this.availableTimes = AvailableTimeHelper(it)
        }
        error?.also {
            Log.e(MeetingWizardViewModel.TAG, "availableTimes#error: $it")
        }
    }
}
