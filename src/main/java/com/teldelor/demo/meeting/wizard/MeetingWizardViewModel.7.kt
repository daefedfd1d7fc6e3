package com.teldelor.demo.meeting.wizard

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper.TimeHourContainer
import com.teldelor.demo.meeting.wizard.container.DayContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.ZoneId

class MeetingWizardViewModel: ObservableViewModel() {
    internal var userAccountId: Long? = null
        private set
    internal val userAccount: Account?
        get() {
            // The user is looked up among the loaded host persons first, then in the cache.
            return availableHostPersons?.firstOrNull { person -> person.account.id == userAccountId }
                ?: getPersonFromCache()
        }
    private val _inProgressDates = MutableStateFlow(false)

    //Colors
    internal var colorTime: Long = 0L

    private var availableHostPersons: List<Account>? = null
    fun getAvailableHostPersons(): List<Account> {
        return availableHostPersons.orEmpty()
    }
    private var selectedHostSourceList: List<Account>? = null
        set(value) {
            field = value
            // The checkable list is rebuilt in a coroutine, so it is not ready right after
            // assignment and is built from whatever host persons are loaded at that time.
            viewModelScope.launch {
                hostAccountCheckable = getAvailableHostPersons().map {
                    val title = it.account.title
                    val subtitle = it.account.position
                    // The current user is shown but disabled so it cannot be toggled. When no user
                    // id is known, every entry is enabled.
                    val isEnabled = userAccountId == null || it.account.id != userAccountId
                    val isSelected = value?.any { selected -> selected.account.id == it.account.id } ?: false
                    ListDialogItemCheckable(it.account.id, title, subtitle, isEnabled, isSelected)
                }
            }
        }
    private var hostAccountCheckable: List<ListDialogItemCheckable>? = null
    private var availableGuestPersons: List<Account>? = null
    fun getAvailableGuestPersons(): List<Account> {
        return availableGuestPersons.orEmpty()
    }
    private var selectedGuestSourceList: List<Account>? = null
        set(value) {
            field = value
            viewModelScope.launch {
                guestAccountCheckable = getAvailableGuestPersons().map {
                    val title = it.account.title
                    val subtitle = it.account.position
                    val isEnabled = userAccountId == null || it.account.id != userAccountId
                    val isSelected = value?.any { selected -> selected.account.id == it.account.id } ?: false
                    ListDialogItemCheckable(it.account.id, title, subtitle, isEnabled, isSelected)
                }
            }
        }
    private var guestAccountCheckable: List<ListDialogItemCheckable>? = null

    internal var meetingStepInMinutes: Int = 0
        set(value) {
            field = value
            // Integer division sets how many slots fit in an hour: 15 gives 4, 45 gives 1. A value
            // of 0 throws ArithmeticException, so assign only positive steps.
            periods = 60 / value
        }
    private var periods: Int = 0

    private var placeIndex: Int = 0
        /**
         * Changing the place revalidates the Info page.
         */
        private set(value) {
            field = value
            validatePage(MeetingWizardPage.Info)
        }
    internal var placeOtherIndex: Int = 0
        set(value) {
            field = value
            validatePage(MeetingWizardPage.Info)
        }

    internal var availableTimes: AvailableTimeHelper? = null
        private set

    private val _daysList = MutableLiveData<List<DayContainer>>()

    private val daysControlled = ControlledRunner<Pair<List<DayContainer>?, List<TimeHourContainer>?>>()

    private var timeListSource: List<TimeHourContainer>? = null

    private var selectedTableId: Long? = null
        /**
         * Changing the table revalidates the Table page.
         */
        private set(value) {
            field = value
            validatePage(MeetingWizardPage.Table)
        }

    private val requestTimeControlled = ControlledRunner<Unit>()

    fun setNextButtonTitle(@StringRes titleIdRegular: Int, @StringRes titleIdTable: Int? = null) {
        // Without a current page the title stays unchanged. The table page falls back to the
        // regular title when no table title is given.
        val page = this.currentPage ?: return
        when (page) {
            MeetingWizardPage.Table ->  _nextButtonTitle.value = titleIdTable ?: titleIdRegular
            else -> _nextButtonTitle.value = titleIdRegular
        }
    }

    internal fun updateTime(container: TimeHourContainer?) {
        val availableTimes = this.availableTimes ?: return
        // Only a non-empty period becomes the selection, but the live value is published even when
        // null or empty, so the view can clear its list.
        if (!container.isNullOrEmpty()) availableTimes.selectedTimePeriod = container
        _timeList.value = container
    }

    internal fun requestAvailableTimes(meetingParameter: MeetingParameter) {
        "requestAvailableTimes host: ${meetingParameter.hosts}. guest: ${meetingParameter.guests}. location: ${meetingParameter.location}"
        viewModelScope.launch {
            _inProgressDates.value = true
            // Cleared first so that page validation and time updates never use times from the
            // previous parameters.
            availableTimes = null
            //Check parameters
            val hosts = meetingParameter.hosts
            val guests = meetingParameter.guests
            // Each early exit must reset the progress flag itself, or the loading state would stay
            // on.
            if (hosts.isNullOrEmpty()) {
                _inProgressDates.value = false
                return@launch
            }
            if (guests.isNullOrEmpty()) {
                _inProgressDates.value = false
                return@launch
            }
            if (meetingParameter.duration <= 0) {
                _inProgressDates.value = false
                return@launch
            }
            if (meetingParameter.location == null) {
                _inProgressDates.value = false
                return@launch
            }
            //Request
            requestTimeControlled.cancelPreviousThenRun {
                loadAvailableTimes(meetingParameter)
            }
            //Update
            updateDay()
            validatePage(MeetingWizardPage.Info)
            _inProgressDates.value = false
        }
    }

    internal suspend fun updateTablesList() {
        val availableTimes = this.availableTimes ?: return
        handleSpeedDating(availableTimes, tablesFilter.meetingId, tablesFilter.periods, exhibitorsList, exhibitorMembers)
    }

    internal fun requestMembers(
        exhibitorId: Long,
        formAccount: Account,
        permissions: List<PermissionItem>,
        filterAccountIdList: List<Long>
    ): List<Account>? {
        val list = getRepository()?.membersForMeetingWizard(
            exhibitorId = exhibitorId,
            permissions = permissions,
            excludeAccountIdBlockList = filterAccountIdList
        )?.toList() ?: return null
        val result = list.let {
            // The form account is added only when it is a person. distinctBy keeps the first
            // entry, so a repository entry wins over the appended form account. Returns null when
            // there is no repository or it returns no members.
            if (formAccount.isPerson) it + formAccount else it
        }.distinctBy { it.account.id }.sortedBy { it.account.title }
        return result
    }

    private fun selectedProductsForMeeting(productIdList: Long) {
        viewModelScope.launch {
            loadProductsForMeeting(productIdList)
        }
    }

    private fun selectedContentsForMeeting(eventContentIdList: Long): Job {
        return viewModelScope.launch {
            loadContentsForMeeting(eventContentIdList)
        }
    }

    internal fun updateColors(timestamp: Long) {
        viewModelScope.launch {
            // Timestamps older than or equal to the last one are ignored. The check and assignment
            // happen before the first suspension, so a second call with the same timestamp is
            // dropped.
            if (colorTime >= timestamp) return@launch
            colorTime = timestamp
            updateProductsOwn()
            updateProductsOther()
            updateOwnContents()
            updateOtherContents()
            updateDay()
            updateTablesList()
            // Only lists that already have a selection are rebuilt.
            selectedHostSourceList?.let { updatePersonsHostList(it) }
            selectedGuestSourceList?.let { updatePersonsGuestList(it) }
        }
    }

    private suspend fun updateDay() {
        val eventZoneId: ZoneId = AppDelegate.instance.eventZoneId
        // "Today" is taken in the event's time zone, not the device's, so the day list matches the
        // event calendar.
        val currentDate = LocalDate.now(eventZoneId)
        val result = daysControlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                loadDays(eventZoneId, currentDate)
            }
        }
        val (newDaysList, newTimeList) = result
        // A null day list keeps the previous days, while the time source is always replaced, even
        // with null.
        newDaysList?.let { _daysList.value = it }
        timeListSource = newTimeList
        updateTime(newTimeList)
    }

    /**
     * Does nothing until a date is picked. A non-null list builds a new helper; a null list reuses
     * the current helper for the picked date.
     */
    private fun updateTime(timeList: List<TimeHourContainer>?) {
        val targetDate = date.value ?: return
        // Copied before launching so that a change to meetingStepInMinutes after this call does
        // not affect the helper built here.
        val periods = periods
        viewModelScope.launch {
            if (timeList != null) {
                val availableTimes = AvailableTimeHelper(targetDate, periods, timeList)
                updateTime(availableTimes.timePeriods.firstOrNull())
                this@MeetingWizardViewModel.availableTimes = availableTimes
            } else {
                val availableTimes = this@MeetingWizardViewModel.availableTimes ?: return@launch
                updateTime(availableTimes.getTimePeriods(targetDate).firstOrNull())
                availableTimes.createTimePeriodsFor(targetDate, 1)
            }
        }
    }

    private suspend fun updatePersonsHostList(selectedAccounts: List<Account>) {
        // Nothing is built or published until the host persons have been loaded.
        if (availableHostPersons == null) return
        val selectedIdList = selectedAccounts.map { it.account.id }
        hostAccountCheckable = withContext(Dispatchers.Default) {
            availableHostPersons?.map {
                val title = it.account.title
                val subtitle = it.account.position
                val isEnabled = userAccountId == null || it.account.id != userAccountId
                val isSelected = selectedIdList.contains(it.account.id)
                ListDialogItemCheckable(it.account.id, title, subtitle, isEnabled, isSelected)
            }
        }
        hostAccountCheckable?.let { _availableHost.value = it }
    }

    private suspend fun updatePersonsGuestList(selectedAccounts: List<Account>) {
        if (availableGuestPersons == null) return
        val selectedList = selectedAccounts.map { it.account.id }
        guestAccountCheckable = withContext(Dispatchers.Default) {
            availableGuestPersons?.map {
                val title = it.account.title
                val subtitle = it.account.position
                val isEnabled = userAccountId == null || it.account.id != userAccountId
                val isSelected = selectedList.contains(it.account.id)
                ListDialogItemCheckable(it.account.id, title, subtitle, isEnabled, isSelected)
            }
        }
        guestAccountCheckable?.let { _availableGuest.value = it }
    }

    private fun standsHandleForExhibitors(exhibitorsList: List<Long>?, eventId: String, forceUpdate: Boolean) {
        viewModelScope.launch {
            handleStandsForExhibitors(exhibitorsList, eventId, forceUpdate)
        }
    }
}
