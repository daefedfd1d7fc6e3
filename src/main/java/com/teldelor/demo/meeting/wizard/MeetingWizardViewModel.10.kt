package com.teldelor.demo.meeting.wizard

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.meeting.FileUploadState
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.adapter.AccountItemWrapper
import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.meeting.wizard.container.DayContainer
import com.teldelor.demo.meeting.wizard.container.FocusAction
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingRequestTitleContainer
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.meeting.wizard.container.MeetingWizardTableContainer
import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import com.teldelor.demo.meeting.wizard.container.RunActionInterface
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.models.config.MeetingOtherLocation
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.request.frontapi.FileValueDescription

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import hm.x_2
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Holds the state of the meeting wizard pages. Reading any lateinit property before it is assigned
 * throws UninitializedPropertyAccessException.
 */
class MeetingWizardViewModel : ObservableViewModel() {

    lateinit var meetingParam: MeetingDbModel
        private set
    lateinit var meetingType: MeetingType
        private set

    lateinit var showAccount: LiveData<MeetingRequestTitleContainer>
        private set

    lateinit var selectedProducts: List<Long>
        private set

    lateinit var selectedHostPersons: StateFlow<List<AccountItemWrapper>>
        private set
    lateinit var selectedGuestPersons: StateFlow<List<AccountItemWrapper>>
        private set

    lateinit var inProgress: StateFlow<Boolean>
        private set
    lateinit var inProgressDates: StateFlow<Boolean>
        private set

    private lateinit var _actionState: MutableStateFlow<MeetingActionContainer>
    lateinit var actionState: StateFlow<MeetingActionContainer>
        private set

    lateinit var hostPersonsListVisible: StateFlow<Boolean>
        private set
    lateinit var availableHostPersons: List<Account>
        private set
    lateinit var guestPersonsListVisible: StateFlow<Boolean>
        private set
    lateinit var availableGuestPersons: List<Account>
        private set

    lateinit var showOwnSelectGroup: StateFlow<Boolean>
        private set
    lateinit var showOtherSelectGroup: StateFlow<Boolean>
        private set
    lateinit var showOtherLocationSpinnerField: StateFlow<Boolean>
        private set
    lateinit var showOtherLocationEditField: StateFlow<Boolean>
        private set

    var periods: Int = 0
        private set

    lateinit var locationSpinnerData: LiveData<List<LocationSpinnerContainer>>
        private set
    lateinit var locationOtherSpinnerData: StateFlow<List<MeetingOtherLocation>>
        private set

    var placeIndex: Int = 0
        private set
    var placeOtherIndex: Int = 0
        private set

    lateinit var durationSpinnerData: LiveData<List<SpinnerPairData>>
        private set
    var selectedDurationIndex: Int = 0
        private set

    lateinit var focusAction: LiveData<FocusAction>
        private set
    lateinit var productsMyOwn: LiveData<List<ProductsContainer>>
        private set
    lateinit var productsOtherSide: LiveData<List<ProductsContainer>>
        private set
    lateinit var ownContentsList: LiveData<List<ContentContainer>>
        private set
    lateinit var otherContentsList: LiveData<List<ContentContainer>>
        private set
    lateinit var chosenHostProducts: LiveData<Pair<Int, Int>>
        private set
    lateinit var chosenGuestProducts: LiveData<Pair<Int, Int>>
        private set
    lateinit var daysList: LiveData<List<DayContainer>>
        private set
    lateinit var timeList: LiveData<List<TimeContainerWizard>>
        private set

    private lateinit var _nextActionFragment: MutableLiveData<SingleEventInfo<Int>>
    lateinit var nextActionFragment: LiveData<SingleEventInfo<Int>>
        private set
    lateinit var nextButtonTitle: MutableStateFlow<Int>
        private set
    lateinit var tablesList: LiveData<List<MeetingWizardTableContainer>>
        private set
    private lateinit var _meetingParameter: MutableStateFlow<MeetingParameter>
    lateinit var nextActionButtonEnable: StateFlow<Boolean>
        private set

    private lateinit var _uploadState: MutableStateFlow<FileUploadState>
    lateinit var uploadState: StateFlow<FileUploadState>
        private set

    var duration: Int = 0
        private set
    var focusDayIndex: Int? = null
        private set
    var location: LocationSpinnerContainer? = null
        private set
    var meetingConfig: MeetingConfig? = null
        private set
    private var meetingDay: LocalDate? = null
    private var meetingTime: LocalTime? = null
    var pickFileMediaType: x_2? = null
        private set
    var pickFileUri: Uri? = null
        private set
    var progress: Int = 0
        private set
    private var selectedTableId: Long? = null

    private var descriptionValue: String? = null
    private var subjectValue: String? = null
    private var othertextValue: String? = null

    fun getDescription(): String? {
        return descriptionValue
    }

    fun getSubject(): String? {
        return subjectValue
    }

    fun getOthertext(): String? {
        return othertextValue
    }

    var canAddMediaFile: Boolean = false
        private set

    /**
     * At most one field is reported. Time is checked only once a date exists, so a missing date
     * hides a missing time.
     */
    fun validateSchedulePage(): List<MeetingActionContainer.Fields> {
        val list = mutableListOf<MeetingActionContainer.Fields>()
        if (meetingDay == null) {
            list.add(MeetingActionContainer.Fields.Date)
        } else if (meetingTime == null) {
            list.add(MeetingActionContainer.Fields.Time)
        }
        return list
    }

    /**
     * An empty list means the page is valid.
     */
    fun validateTablePage(): List<MeetingActionContainer.Fields> {
        val tableId = selectedTableId
        if (tableId == null) {
            val list = listOf(MeetingActionContainer.Fields.Table)
            return list
        }
        return emptyList()
    }

    lateinit var hostAccountCheckable: List<ListDialogItemCheckable>
        private set
    lateinit var guestAccountCheckable: List<ListDialogItemCheckable>
        private set

    /**
     * With no guest product value, nothing is selected, but the list is still refreshed. The
     * selection runs on the Default dispatcher, and the refresh runs back on viewModelScope's main
     * dispatcher after it finishes.
     */
    fun chooseAllOtherProducts() = viewModelScope.launch {
        chosenGuestProducts.value?.let { (id, count) ->
            withContext(Dispatchers.Default) {
                selectAllOtherProducts(id, count)
            }
        }
        updateProductsOther()
    }

    /**
     * Mirrors chooseAllOtherProducts for the host side: selection off the main thread, then the
     * refresh.
     */
    fun chooseAllOwnProducts() = viewModelScope.launch {
        chosenHostProducts.value?.let { (id, count) ->
            withContext(Dispatchers.Default) {
                selectAllOwnProducts(id, count)
            }
        }
        updateProductsOwn()
    }

    fun clearAction() {
        _actionState.value = MeetingActionContainer.None
    }

    private var uploadPickDocument: FileValueDescription? = null


    /**
     * Clears the visible state and the stored document together so they never disagree.
     */
    fun deleteUploadFile() {
        _uploadState.value = FileUploadState.None
        uploadPickDocument = null
    }

    /**
     * Only a state that implements RunActionInterface carries a follow-up; any other state just
     * resets. The reset happens after the follow-up returns, so a state whose follow-up throws
     * stays set.
     */
    fun invokeAction() {
        viewModelScope.launch {
            val state = actionState.value
            if (state is RunActionInterface) {
                state.afterAction
            } else {
                null
            }?.invoke()
            _actionState.value = MeetingActionContainer.None
        }
    }

    /**
     * The receiver flow is closed before the superclass clears, so no zone change is delivered to
     * a view model that is being torn down.
     */
    override fun onCleared() {
        broadcastFlow.close()
        super.onCleared()
    }

    private lateinit var broadcastFlow: ReceiverFlower<ZoneId>

    /**
     * A null fragmentId, or one matching no MeetingWizardPage, ends the coroutine without
     * navigating or sending anything.
     */
    fun onNextAction(fragmentId: Int?) {
        viewModelScope.launch {
            // Parameters are read once, so every branch below works from the same snapshot.
            val params = _meetingParameter.value
            val action = MeetingWizardPage.values().firstOrNull {
                it.page == fragmentId
            } ?: return@launch
            when(action) {
                MeetingWizardPage.Info -> {
                    _nextActionFragment.value = SingleEventInfo(R.id.action_meetingWizard_Info_to_Schedule)
                }
                MeetingWizardPage.Schedule -> {
                    // A table meeting looks up tables only when day, time and a Zone location are
                    // all set. If any is missing, pressing next does nothing, and no validation
                    // field is reported here.
                    if (meetingType == MeetingType.Table) {
                        meetingDay?.let { day ->
                            meetingTime?.let { time ->
                                (params.location as? LocationSpinnerContainer.Zone)?.let { zone ->
                                    val datetime = ZonedDateTime.of(day, time, AppDelegate.instance.eventZoneId)
                                    // The end is the start plus the duration in minutes, e.g.
                                    // 10:00 with a duration of 30 gives 10:30.
                                    val datetimeEnd = datetime.plusMinutes(params.duration.toLong())
                                    updateTableFor(zone.zoneId, datetime, datetimeEnd)
                                }
                            }
                        }
                    } else {
                        makeRegularMeetingRequest(params)
                    }
                }
                MeetingWizardPage.Table -> {
                    makeRegularMeetingRequest(params)
                }
                else -> {}
            }
        }
    }

    /**
     * The selection logic receives this view model along with the container and its side flag.
     */
    fun onSelectContent(container: ContentContainer, isOwn: Boolean) = viewModelScope.launch {
        selectContent(isOwn, this@MeetingWizardViewModel, container)
    }

}
