package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeetingWizardViewModel : ObservableViewModel() {

    private var meetingDay: LocalDate? = null
    private var meetingTime: LocalTime? = null

    private val _durationSpinnerData = MutableLiveData<List<SpinnerPairData>>()

    private var placeIndex = -1
    private var selectedDurationIndex = 0

    private var meetingSource: MeetingContainer? = null

    private suspend fun prepareMeeting(model: MeetingContainer) {

        val meetingConfig = AppDelegate.instance.meetingConfig.value as MeetingConfig?

        // start
        val localMeetingTime = model.start?.withZoneSameInstant(
            AppDelegate.instance.eventZoneId
        )
        // The start is shifted to the event's zone, so the day and time match the event rather
        // than the device. A null start leaves both null.
        meetingDay = localMeetingTime?.toLocalDate()
        meetingTime = localMeetingTime?.toLocalTime()

        // subject
        subject = model.subject

        // description
        description = model.description

        // exhibitor related data is loaded only for a signed in user
        AppDelegate.instance.user?.let { user ->
            val userAccount = user.account
            val me = userAccount?.let { Account(it) }
            val myExhibitorId = me?.account?.exhibitor

            // host accounts
            val hostsList = model.hostsList ?: emptyList()
            // The primary host comes first only when it is a person. Additional hosts always
            // follow it.
            var hostHandlers = (if (model.hostPerson.isPerson) {
                listOf(model.hostPerson)
            } else {
                emptyList()
            }) + hostsList

            // guest accounts
            val guestsList = model.guestsList ?: emptyList()
            val guestHandlers = (if (model.guestPerson.isPerson) {
                listOf(model.guestPerson)
            } else {
                emptyList()
            }) + guestsList

            // exhibitor of the other side of the meeting
            var otherExhibitorId: Long? = withContext(Dispatchers.Default) {
                resolveOtherExhibitorId(
                    myExhibitorId,
                    hostHandlers,
                    model,
                    guestHandlers,
                    me
                )
            }

            // Each side's products and content load only when that side has an exhibitor id. They
            // load independently, and the loads are not awaited here.
            if (myExhibitorId != null) {
                productsByOwnExhibitor(myExhibitorId)
                contentByOwnExhibitor(myExhibitorId)
            }
            if (otherExhibitorId != null) {
                productsByOtherExhibitor(otherExhibitorId)
                contentByOtherExhibitor(otherExhibitorId)
            }
        }

        // This runs whether or not a user is signed in. Both sides' exhibitors are passed together
        // with the location and online flag.
        standsHandleForExhibitors(
            listOf(
                model.hostPerson.account.exhibitor, 
                model.guestPerson.account.exhibitor
            ),
            model.location,
            model.online
        )

        val spinnerDataValues = withContext(Dispatchers.Default) {
            loadDurations(meetingConfig, this@MeetingWizardViewModel)
        }
        // The selected index depends on the duration list, so it is computed after that list.
        val doubleIndex = withContext(Dispatchers.Default) {
            loadSelectedDurationIndex(model, meetingConfig, spinnerDataValues)
        }

        // duration
        setSelectedDurationIndex(doubleIndex)
        // LiveData.value may only be set on the main thread. The lists are built in
        // Dispatchers.Default blocks, and the assignment happens back in the caller's context.
        _durationSpinnerData.value = spinnerDataValues
        // Falls back to 0 when the selected index lies outside the durations, including when the
        // list is empty.
        duration = spinnerDataValues.getOrNull(selectedDurationIndex)?.value ?: 0
   }

    internal suspend fun prepareRegularLocations(
        stands: List<StandTitleHelper>,
        locationText: String?,
        online: Boolean,
    ): List<LocationSpinnerContainer> {
        val meetingConfig = AppDelegate
            .instance
            .meetingConfig
            .value as MeetingConfig?

        val locationSpinnerData = withContext(Dispatchers.Default) {
            regularLocations(stands, meetingConfig, this@MeetingWizardViewModel)
        }

        val index = withContext(Dispatchers.Default) {
            regularPlaceIndex(
                online,
                -1,
                locationSpinnerData,
                this@MeetingWizardViewModel,
                locationText,
            )
        }
        StringBuilder().append("prepareRegularLocations# index = ").append(index).toString()
        setPlaceIndex(index)

        return locationSpinnerData
    }

    internal suspend fun prepareTableLocations(): List<LocationSpinnerContainer> {
        // A null repository yields null here, which becomes an empty zone list below.
        val meetingZones = withContext(Dispatchers.IO) {
            repository?.meetingZones()
        }
        val zones = meetingZones?.map {
            LocationSpinnerContainer.Zone(it.id, it.title)
        }

        val locationSpinnerData = zones.orEmpty()
        // This is -1 when no zone matches the source meeting's zone.
        val index = locationSpinnerData
            .indexOfFirst { x -> x.zoneId == meetingSource?.zoneId?.toLong() }
        setPlaceIndex(index)

        StringBuilder().append("prepareTableLocations# placeIndex: ").append(placeIndex).toString()
        StringBuilder().append("prepareTableLocations# _locationSpinnerData.value: ").append(locationSpinnerData).toString()

        return locationSpinnerData
    }

    private fun productsByOtherExhibitor(otherId: Long) {

        // Launched in viewModelScope, so the load is cancelled with the ViewModel.
        viewModelScope.launch {
            loadProductsByOtherExhibitor(otherId, this@MeetingWizardViewModel)
        }
    }

    private fun productsByOwnExhibitor(ownId: Long) {

        viewModelScope.launch {
            loadProductsByOwnExhibitor(ownId, this@MeetingWizardViewModel)
        }
    }

    private suspend fun removeAccount(account: Account, accounts: List<Account>): List<Account> {
        // Works on a copy, so the caller's list is left unchanged.
        val result = accounts.toMutableList()
        withContext(Dispatchers.Default) {
            detachAccount(result, account)
        }
        return result
    }

    companion object
}
