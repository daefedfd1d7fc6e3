package com.teldelor.demo.meeting.wizard

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.meeting.wizard.adapter.AccountItemWrapper
import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import com.teldelor.demo.models.config.MeetingOtherLocation
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList

// Holds the code that refreshes the selected meeting location, the other-location and
// own/other content lists, and the guest persons list, and it pushes the results into the
// meeting parameter value.
class MeetingWizardViewModel : ObservableViewModel() {
	companion object {
		private val TAG = MeetingWizardViewModel::class.java.simpleName
	}

	var location: LocationSpinnerContainer? = null
		private set

	private var othertextValue: String? = null

	private val _selectedGuestPersons = MutableStateFlow<List<AccountItemWrapper>>(listOf())

	private val _showOwnSelectGroup = MutableStateFlow(false)

	private val _showOtherSelectGroup = MutableStateFlow(false)

	private val otherLocation = LocationSpinnerContainer.Other()

	fun updateLocation(position: Int) {
		// An out-of-range position gives null, which falls to the else branch, hides every group
		// and leaves location null.
		val item = _locationSpinnerData.value?.getOrNull(position)

		// Time lists cached per date are dropped on every location change, including a change to
		// no location, so they are rebuilt for the new choice.
		timeListCache.clear()
		when (item) {
			is LocationSpinnerContainer.Online -> {
				_showOwnSelectGroup.value = true
				_showOtherSelectGroup.value = true
				_showOtherLocationSpinnerField.value = false
				_showOtherLocationEditField.value = false
			}
			is LocationSpinnerContainer.Other -> {
				_showOwnSelectGroup.value = false
				_showOtherSelectGroup.value = false
				// With no predefined other locations, a free-text field is shown and the typed
				// text is used; otherwise the spinner entry at placeOtherIndex is used, or null if
				// that index is out of range.
				if (locationOtherSpinnerData.value.isNullOrEmpty()) {
					_showOtherLocationSpinnerField.value = false
					_showOtherLocationEditField.value = true
					item.text = othertext
				} else {
					_showOtherLocationSpinnerField.value = true
					_showOtherLocationEditField.value = false
					item.text = _locationOtherSpinnerData.value?.getOrNull(placeOtherIndex)?.value
				}
			}
			else -> {
				_showOwnSelectGroup.value = false
				_showOtherSelectGroup.value = false
				_showOtherLocationSpinnerField.value = false
				_showOtherLocationEditField.value = false
			}
		}
		location = item

		viewModelScope.launch {
			Log.d(TAG, "_meetingParameter.value old: ${_meetingParameter.value}")
			Log.d(TAG, "set new location: $location")
			// The other-location parameter is filled only when the chosen location is Other.
			_meetingParameter.value = MeetingParameter(
				durationminutes = duration,
				location = location,
				otherlocation = (location as? LocationSpinnerContainer.Other)?.requestLocationParameter,
				hosts = hosts(),
				guests = guests()
			)
			Log.d(TAG, "_meetingParameter.value new: ${_meetingParameter.value}")
		}
	}

	private val _showOtherLocationSpinnerField = MutableStateFlow(false)

	private val _showOtherLocationEditField = MutableStateFlow(false)

	private val _locationSpinnerData = MutableLiveData<List<LocationSpinnerContainer>>()

	/**
	 * This index into the other-location list is not range-checked; it is only read through
	 * getOrNull.
	 */
	var placeOtherIndex: Int = 0

	private val _locationOtherSpinnerData = MutableStateFlow<List<MeetingOtherLocation>?>(null)

	private val locationOtherSpinnerData: StateFlow<List<MeetingOtherLocation>?> = _locationOtherSpinnerData

	private fun updateOtherLocation() {
		viewModelScope.launch {
			val item = _locationOtherSpinnerData.value?.getOrNull(placeOtherIndex)
			// If placeOtherIndex has no entry in the other-location list, the typed text is used.
			otherLocation.text = item?.value ?: othertextValue
			Log.d(TAG, "_meetingParameter.value old: ${_meetingParameter.value}")
			Log.d(TAG, "set new location: $location")
			_meetingParameter.value = MeetingParameter(
				durationminutes = duration,
				location = location,
				otherlocation = (location as? LocationSpinnerContainer.Other)?.requestLocationParameter,
				hosts = hosts(),
				guests = guests()
			)
			Log.d(TAG, "_meetingParameter.value new: ${_meetingParameter.value}")
		}
	}

	private val _ownContentsList = MutableLiveData<List<ContentContainer>>(listOf())

	private val _otherContentsList = MutableLiveData<List<ContentContainer>>(listOf())

	/**
	 * The own and other content loads share one runner, so starting either load cancels a pending
	 * load of the other.
	 */
	private val contentControlled = ControlledRunner<List<ContentContainer>>()

	fun updateOwnContents() = viewModelScope.launch {
		_ownContentsList.value = contentControlled.cancelPreviousThenRun {
			loadOwnContents(this@MeetingWizardViewModel)
		}
	}

	fun updateOtherContents() = viewModelScope.launch {
		_otherContentsList.value = contentControlled.cancelPreviousThenRun {
			loadOtherContents(this@MeetingWizardViewModel)
		}
	}

	private val timeListCache = hashMapOf<LocalDate, List<TimeContainerWizard>>()

	private val _meetingParameter = MutableStateFlow<MeetingParameter?>(null)

	private val guestListControlled = ControlledRunner<List<AccountItemWrapper>>()

	private suspend fun updatePersonsGuestList(list: List<Account>) {
		// The accounts are copied before loading on Dispatchers.Default, so the loader iterates
		// its own copy rather than the caller's list.
		val guestList = CopyOnWriteArrayList(list)
		_selectedGuestPersons.value = guestListControlled.cancelPreviousThenRun {
			withContext(Dispatchers.Default) {
				loadPersons(this@MeetingWizardViewModel, guestList)
			}
		}
	}
}
