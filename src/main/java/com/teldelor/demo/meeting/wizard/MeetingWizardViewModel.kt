/*
 * Drives a multi-page meeting request wizard. The Info page holds subject, message, location,
 * hosts and guests; the Schedule page holds day and time; the Table page is used for table
 * meetings. The factory builds the view model and calls initialize, which resolves the accounts;
 * prepareAccounts and prepareMeeting then fill in the selections, products, contents, stands and
 * durations. Each change to duration, location, hosts or guests is folded into _meetingParameter,
 * and the collector started in init passes every value to applyMeetingParameter. A shared progress
 * counter drives inProgress, and onNextAction either navigates, fetches tables, or sends the add
 * or update request, whose result returns through handleSaveResponse.
 */
package com.teldelor.demo.meeting.wizard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.teldelor.demo.BR
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.customForms.FileUploadState
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.adapter.AccountItemWrapper
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper.TimeHourContainer
import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.meeting.wizard.container.ContentSelected
import com.teldelor.demo.meeting.wizard.container.DayContainer
import com.teldelor.demo.meeting.wizard.container.FocusAction
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingRequestTitleContainer
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.meeting.wizard.container.MeetingWizardTableContainer
import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import com.teldelor.demo.meeting.wizard.container.RunActionInterface
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.models.config.MeetingOtherLocation
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.repository.MeetingRequestsRepository
import com.teldelor.demo.tools.repository.MeetingRequestsRepositoryImpl
import com.teldelor.demo.tools.request.frontapi.FileValueDescription
import com.teldelor.demo.tools.request.frontapi.FrontApiManager
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.demo.tools.utils.FileUtils
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * Holds the state of the meeting wizard pages.
 *
 * meetingParam may be null. In that case checkMediaInfo restores no previously attached file.
 */
class MeetingWizardViewModel(private val meetingParam: MeetingDbModel?, val meetingType: MeetingType) : ObservableViewModel() {
    
    companion object {
        val TAG: String = MeetingWizardViewModel::class.java.simpleName
    }
    
    // Host and Guest section
    private var selectedHostSourceList: List<Account>? = null
        set(value) {
            field = value
            // Each assignment rebuilds the checkable host list from availableHostPersons. An entry
            // is disabled only when it is the signed in user's own account, and it is checked when
            // its account id occurs in the new selection. A null selection leaves every entry
            // unchecked.
            viewModelScope.launch {
                hostAccountCheckable = availableHostPersons.map {
                    val title = it.account.title
                    val subtitle = it.account.position
                    val isEnabled = userAccountId == null || it.account.id != userAccountId
                    val isSelected = value?.any { selected -> selected.account.id == it.account.id } ?: false
                    ListDialogItemCheckable(it.account.id, title, subtitle, isEnabled, isSelected)
                }
            }
        }
    /**
     * Set by prepareAccounts to the meeting's host person; a new meeting request sends its
     * accountId as the host.
     */
    internal var hostAccount : Account? = null
    var hostAccountCheckable: List<ListDialogItemCheckable> = emptyList()
        private set
    private var selectedGuestSourceList: List<Account>? = null
        set(value) {
            field = value
            // Same rebuild as the host setter, for guests: the user's own account cannot be
            // toggled, and ids in the new selection come out checked.
            viewModelScope.launch {
                guestAccountCheckable = availableGuestPersons.map {
                    val title = it.account.title
                    val subtitle = it.account.position
                    val isEnabled = userAccountId == null || it.account.id != userAccountId
                    val isSelected = value?.any { selected -> selected.account.id == it.account.id } ?: false
                    ListDialogItemCheckable(it.account.id, title, subtitle, isEnabled, isSelected)
                }
            }
        }
    /**
     * Set by prepareAccounts to the meeting's guest person; a new meeting request sends its
     * accountId as the guest.
     */
    internal var guestAccount : Account? = null
    var guestAccountCheckable: List<ListDialogItemCheckable> = emptyList()
        private set
    
    /**
     * Filled once by prepareAccounts with host, guest, whether this is a new request and whether
     * the user's id is found among the hosts.
     */
    private val showAccountSharedFlow = MutableLiveData<MeetingRequestTitleContainer>()
    val showAccount: LiveData<MeetingRequestTitleContainer> = showAccountSharedFlow
    
    /**
     * Product ids are sent with the request only when the location is online; any other location
     * sends an empty list.
     */
    internal var selectedProducts: List<Long> = emptyList()
    // Content section
    internal var selectedContentSource = emptyList<ContentSelected>()
    /**
     * Source for updateTablesList; while it is null, the table list is published empty and the
     * selected table is kept.
     */
    internal var tablesListSource: List<MeetingTableDBModel>? = null
    
    private val _selectedHostPersons = MutableStateFlow<List<AccountItemWrapper>>(emptyList())
    val selectedHostPersons = _selectedHostPersons.asStateFlow()
    
    private val _selectedGuestPersons = MutableStateFlow<List<AccountItemWrapper>>(emptyList())
    val selectedGuestPersons = _selectedGuestPersons.asStateFlow()
    
    /**
     * Starts true even though progress starts at 0, so the first load indicator stays on until the
     * counter first drops back to 0.
     */
    private val _inProgress = MutableStateFlow(true)
    val inProgress = _inProgress.asStateFlow()
    
    /**
     * True while requestAvailableTimes runs; every early exit there clears it too.
     */
    private val _inProgressDates = MutableStateFlow(true)
    val inProgressDates = _inProgressDates.asStateFlow()
    
    internal val _actionState = MutableStateFlow<MeetingActionContainer>(MeetingActionContainer.None)
    val actionState = _actionState.asStateFlow()
    
    /**
     * Built only when the Room database is open at construction time; otherwise it stays null for
     * the life of the view model.
     */
    internal val checkTimeRepository: MeetingRequestsRepository? = if (AppDelegate.instance.dbRoom.isOpen) {
        MeetingRequestsRepositoryImpl(AppDelegate.instance.dbRoom)
    } else {
        null
    }
    
    /**
     * Newest color timestamp applied. updateColors ignores timestamps that are not newer than it,
     * and updateTablesList stamps each table with it.
     */
    internal var colorTime: Long = System.currentTimeMillis()
    
    /**
     * Holds the coroutine most recently launched by uploadFile.
     */
    private var uploadJob: Job? = null
    
    /**
     * True when prepareAccounts found at least one host to choose from.
     */
    internal val _hostPersonsListVisible = MutableStateFlow(false)
    val hostPersonsListVisible = _hostPersonsListVisible.asStateFlow()
    
    var availableHostPersons = listOf<Account>()
        private set
    
    internal val _guestPersonsListVisible = MutableStateFlow(false)
    val guestPersonsListVisible = _guestPersonsListVisible.asStateFlow()
    
    var availableGuestPersons = listOf<Account>()
        private set
    
    private val _showOwnSelectGroup = MutableStateFlow(false)
    val showOwnSelectGroup = _showOwnSelectGroup.asStateFlow()
    
    private val _showOtherSelectGroup = MutableStateFlow(false)
    val showOtherSelectGroup = _showOtherSelectGroup.asStateFlow()
    
    /**
     * Set by the caller before uploadFile. The upload reads the file from pickFileUri and returns
     * without uploading when pickFileMediaType is null.
     */
    var pickFileUri: Uri? = null
    var pickFileMediaType: MediaType? = null
    internal var canAddMediaFile: Boolean = false
    /**
     * Description of the last successful upload. Its returnId becomes the request's video id and
     * it backs the media entity. It is cleared when a new upload starts or the file is deleted.
     */
    private var uploadPickDocument: FileValueDescription? = null

    // Emits only when the in-progress state actually flips.
    internal var progress = 0
        set(value) {
            val wasInProgress = field > 0
            // Clamped at 0, so a decrement at 0 leaves 0 and emits nothing. Example: 0→1 emits
            // true, 1→2 and 2→1 emit nothing, and 1→0 emits false.
            field = max(value, 0)
            val inProgress = field > 0
            if (inProgress != wasInProgress) {
                _inProgress.value = inProgress
            }
        }
    
    /**
     * A single shared instance. Request building compares parameter.location with it to send the
     * type "other", and updateLocation and updateOtherLocation rewrite its text.
     */
    internal val otherLocation = LocationSpinnerContainer.Other(R.string.place_other)
    
    internal val onlineLocation = LocationSpinnerContainer.Online(R.string.place_online)
    
    internal val exhibitorStandLocation = LocationSpinnerContainer.ExhibitorStand(R.string.place_exhibitor)

    /**
     * Changed only through updateLocation; the setter notifies the bound view only when the value
     * differs.
     */
    var location: LocationSpinnerContainer? = null
        @Bindable get
        private set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.location)
            }
        }
    private var othertextValue: String? = null
    private var subjectValue: String? = null
    private var descriptionValue: String? = null

    var description: String?
        get() = descriptionValue
        set(value) {
            // A null assignment is stored as an empty string when it differs from the current
            // value. For example, setting null after "abc" leaves "", while setting null over the
            // initial null changes nothing. Each real change notifies the bound property and
            // revalidates the Info page.
            if (descriptionValue != value) {
                descriptionValue = value ?: ""
                notifyPropertyChanged(4)
                validatePage(MeetingWizardPage.Info)
            }
        }

    var subject: String?
        get() = subjectValue
        set(value) {
            // Same rules as description: null becomes "", and only real changes notify and
            // revalidate.
            if (subjectValue != value) {
                subjectValue = value ?: ""
                notifyPropertyChanged(28)
                validatePage(MeetingWizardPage.Info)
            }
        }

    var othertext: String?
        get() = othertextValue
        set(value) {
            if (othertextValue != value) {
                othertextValue = value ?: ""
                // updateOtherLocation runs before the notification, so the Other entry's text and
                // _meetingParameter pick up the new text. A chosen predefined other location still
                // wins over typed text.
                updateOtherLocation()
                notifyPropertyChanged(18)
                validatePage(MeetingWizardPage.Info)
            }
        }

    /**
     * updateLocation shows the spinner field when predefined other locations exist and the edit
     * field when none do; both are hidden for every other location.
     */
    private val _showOtherLocationSpinnerField = MutableStateFlow(false)
    val showOtherLocationSpinnerField = _showOtherLocationSpinnerField.asStateFlow()
    
    private val _showOtherLocationEditField = MutableStateFlow(false)
    val showOtherLocationEditField = _showOtherLocationEditField.asStateFlow()
    
    /**
     * Minutes per time step. Each assignment also updates periods.
     */
    internal var meetingStepInMinutes: Int = 15
        set(value) {
            field = value
            // A value of 0 throws ArithmeticException here; a step of 30 gives periods 2.
            periods = 60 / value
        }
    /**
     * Mirror of duration in seconds, kept in step by the duration setter.
     */
    private var durationSeconds: Long = 0
    
    /**
     * Starts from the starting step: 60 / 15 gives 4. A step that does not divide 60 evenly is
     * truncated, so 25 gives 2.
     */
    private var periods = 60 / meetingStepInMinutes

    var duration = 0
        private set(value) {
            if (field != value) {
                field = value
                // Only a real change updates anything. For example, 30 minutes gives 1800 seconds,
                // and the new value is copied into _meetingParameter, which reaches
                // applyMeetingParameter through the collector started in init.
                durationSeconds = TimeUnit.MINUTES.toSeconds(value.toLong())
                _meetingParameter.value = _meetingParameter.value.copy(duration = value)
            }
        }
    /**
     * Cleared at the start of every requestAvailableTimes call, before the new load.
     */
    internal var availableTimes : AvailableTimeHelper? = null
    /**
     * Time slots from the last updateDay; updateTime(time) rebuilds the visible list from it.
     */
    private var timeListSource: List<TimeHourContainer>? = null
    /**
     * Looked up by position in updateLocation; a position outside the list yields no location.
     */
    internal val _locationSpinnerData = MutableLiveData<List<LocationSpinnerContainer>>()
    val locationSpinnerData: LiveData<List<LocationSpinnerContainer>> = _locationSpinnerData
    
    internal val _locationOtherSpinnerData = MutableStateFlow<List<MeetingOtherLocation>?>(null)
    val locationOtherSpinnerData = _locationOtherSpinnerData.asStateFlow()
    
    var placeIndex: Int = -1
        private set(value) {
            // A value of -1 means no location, and validateInfoPage then reports Location. Every
            // assignment revalidates the Info page, even when the value is unchanged.
            field = value
            validatePage(MeetingWizardPage.Info)
        }
    /**
     * Index into locationOtherSpinnerData. A value of -1 leaves no predefined other location
     * chosen, which fails validation whenever that list is non-empty.
     */
    var placeOtherIndex: Int = -1
        set(value) {
            field = value
            validatePage(MeetingWizardPage.Info)
        }
    
    /**
     * uploadFile reads its maxUploadFileSize.
     */
    var meetingConfig: MeetingConfig? = null
        internal set
    private val _durationSpinnerData = MutableLiveData<List<SpinnerPairData>>()
    val durationSpinnerData: LiveData<List<SpinnerPairData>> = _durationSpinnerData
    
    var selectedDurationIndex: Int = -1
        set(value) {
            field = value
            // Maps the index to a minute value through the current spinner data. An out-of-range
            // index, or no data yet, leaves duration unchanged, which is why prepareMeeting also
            // assigns duration directly.
            durationSpinnerData.value?.getOrNull(field)?.value?.let {
                duration = it.toInt()
            }
        }
    
    /**
     * Emits OtherLocation when a click selects a location that shows an other-location field.
     */
    private val _focusAction = MutableLiveData<FocusAction>()
    val focusAction: LiveData<FocusAction> = _focusAction
    
    /**
     * Both order by title; compareValues puts a null title first.
     */
    internal val productComparator: Comparator<ProductSimpleDbModel> = ProductTitleComparator
    internal val contentComparator: Comparator<ContentEntity> = compareBy { it.title }
    
    private val _productsOwn = MutableLiveData<List<ProductsContainer>>()
    val productsMyOwn: LiveData<List<ProductsContainer>> = _productsOwn
    
    /**
     * Meeting prepared by prepareAccounts; prepareTableLocations matches its zoneId.
     */
    private var meetingSource: MeetingContainer? = null
    private val productsOwnControlled = ControlledRunner<List<ProductsContainer>>()
    
    private val _productsOther = MutableLiveData<List<ProductsContainer>>()
    val productsOtherSide: LiveData<List<ProductsContainer>> = _productsOther
    
    internal var productsOwnSource: List<ProductSimpleDbModel>? = null
    private val productsOtherControlled = ControlledRunner<List<ProductsContainer>>()
    
    private val _ownContentsList = MutableLiveData<List<ContentContainer>>()
    val ownContentsList: LiveData<List<ContentContainer>> = _ownContentsList
    
    private val _otherContentsList = MutableLiveData<List<ContentContainer>>()
    val otherContentsList: LiveData<List<ContentContainer>> = _otherContentsList
    
    internal var ownContentSource: List<ContentEntity>? = null
    internal var otherContentSource: List<ContentEntity>? = null
    /**
     * Runner for the own content load; the other content load has its own runner, so neither
     * cancels the other.
     */
    private val contentControlled = ControlledRunner<List<ContentContainer>>()
    private val otherContentControlled = ControlledRunner<List<ContentContainer>>()
    
    internal var productsOtherSource : List<ProductSimpleDbModel>? = null
    /**
     * Locks passed to SelectedProductsUpdater with each product selection change.
     */
    internal val lockHostProducts = Any()
    internal val lockGuestProducts = Any()
    internal val lockContent = Any()
    
    /**
     * Pair of the number of chosen products and the total list size, e.g. (3, 10) when 3 of 10 are
     * chosen.
     */
    private val _chosenOwnProducts = MutableLiveData<Pair<Int, Int>?>()
    val chosenHostProducts: LiveData<Pair<Int, Int>?> = _chosenOwnProducts
    
    private val _chosenOtherProducts = MutableLiveData<Pair<Int, Int>?>()
    val chosenGuestProducts: LiveData<Pair<Int, Int>?> = _chosenOtherProducts
    
    internal var localTimeZoneId: ZoneId = ZoneId.systemDefault()
    
    private val _daysList = MutableLiveData<List<DayContainer>>()
    val daysList: LiveData<List<DayContainer>> = _daysList
    
    /**
     * Picked day and time, read in the event time zone; a request is sent only when both are set.
     */
    internal var meetingDay: LocalDate? = null
    internal var meetingTime: LocalTime? = null
    internal var focusDayIndex: Int? = null

    private val _timeList = MutableLiveData<List<TimeContainerWizard>>()
    val timeList: LiveData<List<TimeContainerWizard>> = _timeList
    
    /**
     * Starts with the device zone. On each time zone change broadcast, the lambda ignores its two
     * arguments and re-reads the device default zone. The flow is closed in onCleared.
     */
    private val broadcastFlow = ReceiverFlower(EPApplication.epApp, ZoneId.systemDefault(), { _, _ -> ZoneId.systemDefault() }, Intent.ACTION_TIMEZONE_CHANGED)
    
    /**
     * Emptied on every location change.
     */
    private val timeListCache = HashMap<LocalDate, List<TimeContainerWizard>>()
    private val timeControlled = ControlledRunner<List<TimeContainerWizard>>()
    
    /**
     * One-shot navigation event holding the destination action id.
     */
    internal val _nextActionFragment = MutableLiveData<SingleEventInfo<Int>>()
    val nextActionFragment: LiveData<SingleEventInfo<Int>> = _nextActionFragment
    
    private val _nextButtonTitle = MutableStateFlow(R.string.next)
    val nextButtonTitle = _nextButtonTitle
    
    private val _tablesList = MutableLiveData<List<MeetingWizardTableContainer>>()
    val tablesList: LiveData<List<MeetingWizardTableContainer>> = _tablesList
    private val tableListControlled = ControlledRunner<List<MeetingWizardTableContainer>>()
    private var selectedTableId: Long? = null
        set(value) {
            field = value
            // Every assignment, including null, notifies the binding and revalidates the Table
            // page, so clearing it disables the next button.
            notifyPropertyChanged(BR.selectedTableId)
            validatePage(MeetingWizardPage.Table)
        }
    
    /**
     * Every state change either copies this value or, in updateLocation and updateOtherLocation,
     * rebuilds it whole; init forwards every value to applyMeetingParameter.
     */
    internal val _meetingParameter = MutableStateFlow(
            MeetingParameter (
                    0,
                    null,
                    null,
                    null,
                    null
            )
    )
    
    /**
     * Written only by validatePage, for whichever page it was last asked to check.
     */
    internal val _nextActionButtonEnable = MutableStateFlow(false)
    val nextActionButtonEnable = _nextActionButtonEnable.asStateFlow()
    private val daysControlled = ControlledRunner<Pair<List<DayContainer>, List<TimeHourContainer>?>>()
    
    /**
     * Set in init only when the signed in account is a person; otherwise it stays null, which
     * leaves every host and guest entry enabled.
     */
    internal var userAccountId: Long? = null
    private val guestListControlled = ControlledRunner<List<AccountItemWrapper>>()
    private val hostListControlled = ControlledRunner<List<AccountItemWrapper>>()
    private val requestTimeControlled = ControlledRunner<Unit>()
    private val userToken = AppDelegate.instance.userToken
    private val userAgent = AppDelegate.userAgent
    /**
     * Null when there is no event or the event has no web URL; uploadFile then stops after the
     * size check.
     */
    private var frontApi: FrontApiManager? = AppDelegate.instance.event?.webUrl?.let { webUrl ->
        EPApplication.epApp
        FrontApiManager(webUrl, null)
    }
    
    internal val _uploadState = MutableStateFlow<FileUploadState>(FileUploadState.None)
    val uploadState = _uploadState.asStateFlow()
    /**
     * Refreshed after each successful upload response; it becomes the media entity's timeStamp.
     */
    private var fileStateTimestamp = System.currentTimeMillis()
    
    /**
     * Read from AppDelegate on each access rather than kept.
     */
    internal val repository: DbRepository?
        get() = AppDelegate.instance.dbRepository
    
    /**
     * Null when no user is signed in.
     */
    private val updateRepository: RepositoryUpdate?
        get() {
            AppDelegate.instance.user ?: return null
            return AppDelegate.instance.updateRepository
        }
    
    init {
        // One coroutine sets userAccountId and then starts four collectors as its children, so
        // they all end with viewModelScope. checkMediaInfo runs right after the collectors are
        // started.
        viewModelScope.launch {
            AppDelegate.instance.user?.account?.run {
                if (isPerson) {
                    userAccountId = id
                }
            }
            AppDelegate.instance.meetingConfig.onEach { config -> applyMeetingConfig(config) }.launchIn(this)
            broadcastFlow.flow.onEach { zoneId -> applyLocalTimeZone(zoneId) }.launchIn(this)
            AppDelegate.instance.colorTimeSignature.onEach { time -> applyColors(time) }.launchIn(this)
            
            _meetingParameter.onEach { applyMeetingParameter(it) }.launchIn(this)
            
            checkMediaInfo()
        }
    }
    
    private fun checkMediaInfo() {
        // Only the first stored media file is shown, and only when it has a public URL; a missing
        // size shows as 0.
        val file = meetingParam?.mediaInfo?.firstOrNull()
        if (file != null && !file.publicUrl.isNullOrEmpty()) {
            val state = FileUploadState.Success(file.name.orEmpty(), file.publicUrl, file.size ?: 0L, true)
            _uploadState.value = state
        }
    }
    
    private fun contentByOtherExhibitor(exhibitorId: Long) {
        viewModelScope.launch {
            loadOtherContent(exhibitorId, this)
        }
    }
    
    private fun contentByOwnExhibitor(exhibitorId: Long) {
        viewModelScope.launch {
            loadContentByOwnExhibitor(exhibitorId, this)
        }
    }

    // Validation
    fun validatePage(page: MeetingWizardPage) {
        Log.d(TAG, "validatePage# page: $page")

        // The next button is enabled exactly when the given page's validator reports no missing
        // field; only the page passed in is checked.
        viewModelScope.launch {
            _nextActionButtonEnable.value = when (page) {
                MeetingWizardPage.Info -> validateInfoPage().isEmpty()
                MeetingWizardPage.Schedule -> validateSchedulePage().isEmpty()
                MeetingWizardPage.Table -> validateTablePage().isEmpty()
            }
        }
    }

    /**
     * Distinct non-null accountIds of the selected hosts; for example, accountIds 7, 7 and null
     * give [7]. The result follows HashSet order, not selection order.
     */
    private suspend fun hosts(): List<Long> = withContext(Dispatchers.Default) {
        val hostId = HashSet<Long>()
        selectedHostSourceList?.let { list -> hostId.addAll(list.mapNotNull { it.accountId }) }
        return@withContext hostId.toList()
    }

    /**
     * Same as hosts, for the guest selection.
     */
    private suspend fun guests(): List<Long> = withContext(Dispatchers.Default) {
        val guestIds = HashSet<Long>()
        selectedGuestSourceList?.let { list -> guestIds.addAll(list.mapNotNull { it.accountId }) }
        guestIds.toList()
    }

    /**
     * Runs once, from the factory. Editing a stored meeting loads its chosen contents and products
     * and needs both host and guest. A new request pairs the signed in user's account with the
     * event owner. A missing side ends the wizard with Finish.
     */
    private fun initialize(eventOwnerAcc: Account?) {
        "meetingDay: $meetingDay, meetingTime: $meetingTime, subject: $subject"
        viewModelScope.launch {
            // The counter stays raised for the whole setup and is lowered on both exits.
            progress += 1
            if (meetingParam != null) {
                selectedContentsForMeeting(meetingParam.id)
                selectedProductsForMeeting(meetingParam.id)
                if (meetingParam.host != null && meetingParam.guest != null) {
                    val preparedContainer = MeetingContainer(meetingParam)
                    prepareAccounts(preparedContainer)
                } else {
                    _actionState.value = MeetingActionContainer.Finish
                }
                progress -= 1
                return@launch
            }

            val user = AppDelegate.getInstance().user
            val meeter = user?.account?.let { Account(it.account) }

            // The owner found in the database replaces the passed account; when the lookup gives
            // null, the passed account is used.
            val eventOwner = withContext(Dispatchers.IO) {
                findAccount(eventOwnerAcc)
            } ?: eventOwnerAcc

            if (meeter != null && eventOwner != null) {
                val preparedContainer = MeetingContainer(meeter, eventOwner)
                prepareAccounts(preparedContainer)
            } else {
                _actionState.value = MeetingActionContainer.Finish
            }
            progress -= 1
        }
    }

    private fun handleAvailableTables(tables: List<ApiMeetingRepository.TableResponseItem>?) {
        viewModelScope.launch {
            handleAvailableTablesJob(tables)
        }
    }

    /**
     * Lowers the counter raised by updateTableFor and reports the message without a retry action.
     */
    private fun handleAvailableTablesError(message: String?) {
        viewModelScope.launch {
            progress -= 1
            _actionState.value = MeetingActionContainer.ErrorMessage(null, message)
        }
    }

    /**
     * Lowers the counter raised by makeRegularMeetingRequest. An error offers a retry action;
     * success finishes with the meeting's start time, which is null when no meeting came back.
     */
    internal fun handleSaveResponse(meeting: UserMeetingEntity?, error: String?) {
        viewModelScope.launch {
            progress -= 1
            _actionState.value =
                if (error != null) {
                    MeetingActionContainer.ErrorMessage(null, error, RegularMeetingRetry(this@MeetingWizardViewModel))
                } else {
                    MeetingActionContainer.FinishCreated(time = meeting?.start)
                }
        }
    }

    /**
     * Builds and sends an add or update request from the parameter and the current wizard state.
     */
    internal fun makeRegularMeetingRequest(parameter: MeetingParameter) {

        val user = AppDelegate.instance.user
        val event = AppDelegate.instance.event

        FirebaseCrashlytics.getInstance().log("#makeServerRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}")

        viewModelScope.launch {


            // Missing hosts or guests, a missing day or time, or no signed in user ends the call
            // without any state change or message.
            val hosts = parameter.hosts ?: return@launch
            val guests = parameter.guests ?: return@launch

            val zone = AppDelegate.instance.eventZoneId

            // Day and time are read as event-zone values; for example, 10:00 with a 30 minute
            // duration gives a start of 10:00 and an end of 10:30 in that zone.
            val time = meetingDay?.let { day ->
                meetingTime?.let { time ->
                    ZonedDateTime.of(day, time, zone)
                }
            } ?: return@launch

            val locationParam = parameter.location?.requestLocationParameter ?: ""

            // The shared Other entry sends type "other" with its text as the description. Any
            // other location sends its request parameter, or "" when absent, with no description.
            val (location_type, location_description) = if (parameter.location == otherLocation)
                "other" to otherLocation.text
            else locationParam to null


            // Products, tables (imageIds) and rooms (mediaIds) are sent only for an online
            // location; every other location sends empty lists.
            val products = if (parameter.location is LocationSpinnerContainer.Online)
                selectedProducts
            else emptyList()

            val tables = if (parameter.location is LocationSpinnerContainer.Online)
                selectedContentSource.mapNotNull { cs -> cs.imageId }
            else emptyList()


            val rooms = if (parameter.location is LocationSpinnerContainer.Online)
                selectedContentSource.mapNotNull { cs -> cs.mediaId }
            else emptyList()

            // The uploaded document's returnId, or an empty list when no upload succeeded.
            val video = uploadPickDocument?.let { listOf(it.returnId) } ?: emptyList()


            // Editing copies the stored meeting and keeps its own host and guest. A new request
            // uses id -1 and the host and guest accountIds set by prepareAccounts. Both are sent
            // as Pending with the selected table.
            val entityMeeting = meetingParam?.meeting?.copy(
                subject = subject,
                description = description,
                start = time,
                end = time.plusMinutes(parameter.duration.toLong()),
                duration = parameter.duration,
                location = locationParam,
                status = MeetingStatus.Pending,
                table = selectedTableId
            ) ?: UserMeetingEntity(
                -1L,
                subject = subject,
                description = description,
                host = hostAccount?.accountId,
                guest = guestAccount?.accountId,
                location = locationParam,
                start = time,
                end = time.plusMinutes(parameter.duration.toLong()),
                duration = parameter.duration,
                status = MeetingStatus.Pending,
                table = selectedTableId
            )

            // Null when no document was picked; the media timestamp is fileStateTimestamp.
            val entityMedia = uploadPickDocument?.let {
                UserMeetingMediaEntity(
                    -1L,
                    mediaId = it.returnId,
                    publicUrl = it.url,
                    name = it.name,
                    format = it.format,
                    size = it.size,
                    timeStamp = fileStateTimestamp
                )
            }


            val repository = updateRepository ?: return@launch
            // Raised only after every check has passed, so each early return leaves the counter
            // alone; handleSaveResponse lowers it.
            progress++

            when (meetingParam) {
                // A null meetingParam means a new meeting and calls meetingAdd; otherwise the
                // stored meeting goes to meetingUpdate. Both calls take the same arguments.
                null -> repository?.meetingAdd(
                    entityMeeting,
                    location_type,
                    location_description,
                    hosts,
                    guests,
                    products,
                    tables,
                    rooms,
                    video,
                    entityMedia,
                    MeetingRequestCallback(event, user, weak(this@MeetingWizardViewModel))
                )
                else -> repository?.meetingUpdate(
                    entityMeeting,
                    location_type,
                    location_description,
                    hosts,
                    guests,
                    products,
                    tables,
                    rooms,
                    video,
                    entityMedia,
                    MeetingRequestCallback(event, user, weak(this@MeetingWizardViewModel))
                )
            }

        }
    }

    /**
     * Prepares the meeting fields, then both account lists and their default selections, then the
     * title, and finally writes the chosen host and guest ids into _meetingParameter.
     */
    private suspend fun prepareAccounts(meeting: MeetingContainer) {
        meetingSource = meeting
        prepareMeeting(meeting)

        // Host Selection Screen
        val userPermissions = AppDelegate.instance.config?.userPermissions ?: emptyList()
        // User permissions and scanned account ids are passed to both account loaders; each falls
        // back to an empty list.
        val scannedAccountIds = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value
            ?: emptyList()
        hostAccount = meeting.hostPerson
        val currentHost = meeting.hostPerson
        // loadHostAccounts may set this flag. While it stays false, a host that is not a person can
        // remain the default selection.
        val forceHost = Ref.BooleanRef()
        // Only a host with an exhibitor gets a loaded list; otherwise the host itself is the only
        // choice.
        val allHosts = meeting.hostPerson.account.exhibitor?.let { exhibitorId ->
            withContext(Dispatchers.IO) {
                loadHostAccounts(exhibitorId, currentHost, userPermissions, scannedAccountIds, forceHost)
            }
        } ?: listOfNotNull(hostAccount)
        availableHostPersons = allHosts
        _hostPersonsListVisible.value = allHosts.isNotEmpty()
        // Without a stored selection: the current host if it is neither a person nor forced,
        // else the host person, else the only available host
        val selectedHosts = withContext(Dispatchers.Default) {
            // Example without a stored selection: a non-person host with forceHost false is
            // selected as is. With forceHost true and two loaded accounts, singleOrNull gives null
            // and the selection starts empty.
            selectedHosts(meeting)
        } ?: listOfNotNull(
            hostAccount?.takeIf { !it.isPerson && !forceHost.element }
                ?: currentHost.takeIf { it.isPerson }
                ?: allHosts.singleOrNull())
        selectedHostSourceList = selectedHosts
        updatePersonsHostList(selectedHosts)

        // Guest Selection Screen
        guestAccount = meeting.guestPerson
        val currentGuest = meeting.guestPerson
        val forceGuest = Ref.BooleanRef()
        val allGuests = meeting.guestPerson.account.exhibitor?.let { exhibitorId ->
            withContext(Dispatchers.IO) {
                loadGuestAccounts(exhibitorId, currentGuest, userPermissions, scannedAccountIds, forceGuest)
            }
        } ?: listOfNotNull(guestAccount)
        availableGuestPersons = allGuests
        _guestPersonsListVisible.value = allGuests.isNotEmpty()
        // The guest default follows the same fallback chain as the host default.
        val selectedGuests = withContext(Dispatchers.Default) {
            selectedGuests(meeting)
        } ?: listOfNotNull(
            guestAccount?.takeIf { !it.isPerson && !forceGuest.element }
                ?: currentGuest.takeIf { it.isPerson }
                ?: allGuests.singleOrNull()
        )
        selectedGuestSourceList = selectedGuests
        updatePersonsGuestList(selectedGuests)

        // Meeting Request Title
        val isSupportedHost = ((allHosts + listOf(meeting.hostPerson))
            .find { it.accountId == userAccountId } != null)
        // The title records whether this is a new request and whether the user's id matches an
        // accountId among the available hosts or the meeting host.
        showAccountSharedFlow.value = MeetingRequestTitleContainer(meeting.hostPerson, meeting.guestPerson, meetingParam == null, isSupportedHost)

        // Ids are read after both selections are set, so the parameter reflects the defaults just
        // chosen.
        val hostIds = hosts()
        val guestIds = guests()
        _meetingParameter.value = _meetingParameter.value.copy(
            hosts = hostIds,
            guests = guestIds
        )
    }

    /**
     * Copies start, subject and description into the wizard, starts the product, content and stand
     * loads, and sets up the duration list.
     */
    private suspend fun prepareMeeting(model: MeetingContainer) {

        val meetingConfig = AppDelegate.instance.meetingConfig.value

        // start
        val localMeetingTime = model.start?.withZoneSameInstant(
            AppDelegate.instance.eventZoneId
        )
        // Start is converted to the event zone before splitting; for example, 08:00 UTC in a UTC+2
        // event zone becomes 10:00 on that event day.
        meetingDay = localMeetingTime?.toLocalDate()
        meetingTime = localMeetingTime?.toLocalTime()

        // subject
        subject = model.subject

        // description
        description = model.description

        // exhibitor related data is loaded only for a signed in user
        AppDelegate.instance.user?.let { user ->
            val userAccount = user.account
            // The own exhibitor comes from the signed in account; without one, no own products or
            // contents load.
            val me = userAccount?.let { Account(it.account) }
            val myExhibitorId = me?.account?.exhibitor

            // host accounts
            val hostsList = model.hostsList ?: emptyList()
            // A side's handlers are its meeting person, when that is a person, followed by its
            // extra list. Both sides feed the lookup of the other side's exhibitor.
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
                otherExhibitorId(
                    myExhibitorId,
                    hostHandlers,
                    guestHandlers,
                    model,
                    me
                )
            }

            // Each present exhibitor id starts its product and content loads as separate
            // coroutines, so this method does not wait for them.
            if (myExhibitorId != null) {
                productsByOwnExhibitor(myExhibitorId)
                contentByOwnExhibitor(myExhibitorId)
            }
            if (otherExhibitorId != null) {
                productsByOtherExhibitor(otherExhibitorId)
                contentByOtherExhibitor(otherExhibitorId)
            }
        }

        // Stands are handled for whichever of the host and guest accounts carry an exhibitor, even
        // without a signed in user.
        standsHandleForExhibitors(
            listOfNotNull(
                model.hostPerson.account.exhibitor, 
                model.guestPerson.account.exhibitor
            ),
            model.location,
            model.online
        )

        // The durations and the preferred index are both computed on Dispatchers.Default.
        val spinnerDataValues = withContext(Dispatchers.Default) {
            prepareMeetingDurations(meetingConfig, this@MeetingWizardViewModel)
        }
        val doubleIndex = withContext(Dispatchers.Default) {
            preferredDurationIndex(model, meetingConfig, spinnerDataValues)
        }

        // duration
        selectedDurationIndex = doubleIndex
        _durationSpinnerData.value = spinnerDataValues
        // The index is assigned before the spinner data is published, so its setter sees the old
        // data. Duration is therefore set here from the new list, or to 0 when the index is out of
        // range.
        duration = spinnerDataValues.getOrNull(selectedDurationIndex)?.value ?: 0
   }

    /**
     * Builds the regular location list on Dispatchers.Default and lets the overload write the
     * preselected index into a holder that starts at -1. It then stores that index in placeIndex,
     * which revalidates Info, and returns the list to the caller.
     */
    internal suspend fun prepareRegularLocations(
        stands: List<StandTitleHelper>?,
        locationText: String?,
        online: Boolean,
    ): List<LocationSpinnerContainer> {
        val meetingConfig = AppDelegate
            .instance
            .meetingConfig
            .value

        val locationSpinnerData = withContext(Dispatchers.Default) {
            regularLocationsPlaces(stands, meetingConfig, this@MeetingWizardViewModel)
        }

        val index = withContext(Dispatchers.Default) {
            val idx = Ref.IntRef().apply { element = -1 }
            prepareRegularLocations(
                online,
                idx,
                locationSpinnerData,
                this@MeetingWizardViewModel,
                locationText,
            )
            idx.element
        }
        StringBuilder().append("prepareRegularLocations# index = ").append(index).toString()
        placeIndex = index

        return locationSpinnerData
    }

    /**
     * Zone entries come from the repository, or an empty list when there is no repository. The
     * preselected index is the zone matching the prepared meeting's zoneId, or -1 when none
     * matches.
     */
    internal suspend fun prepareTableLocations(): List<LocationSpinnerContainer> {
        val meetingZones = withContext(Dispatchers.IO) {
            repository?.meetingZones()
        }
        val zones = meetingZones?.map {
            LocationSpinnerContainer.Zone(it.id, it.name)
        }

        val locationSpinnerData = zones.orEmpty()
        val index = locationSpinnerData
            .indexOfFirst { x -> x.zoneId == meetingSource?.zoneId?.toLong() }
        placeIndex = index

        StringBuilder().append("prepareTableLocations# placeIndex: ").append(placeIndex).toString()
        StringBuilder().append("prepareTableLocations# _locationSpinnerData.value: ").append(locationSpinnerData).toString()

        return locationSpinnerData
    }

    private fun productsByOtherExhibitor(otherId: Long) {

        viewModelScope.launch {
            productsByOtherExhibitor(this, otherId)
        }
    }

    private fun productsByOwnExhibitor(ownId: Long) {

        viewModelScope.launch {
            productsByOwnExhibitor(ownId, this)
        }
    }

    /**
     * Works on a copy, so the passed list is left unchanged; the removal runs on
     * Dispatchers.Default.
     */
    private suspend fun removeAccount(account: Account, accounts: List<Account>): List<Account> {
        val result = accounts.toMutableList()
        withContext(Dispatchers.Default) {
            result.removeAccountFromList(account)
        }
        return result
    }

    /**
     * The user is looked up among the loaded host persons first, then in the database.
     */
    internal val userAccount: Account?
        get() {
            return availableHostPersons.firstOrNull { person -> person.account.id == userAccountId }
                ?: userAccountId?.let { repository?.account(it) }
        }

    /**
     * The table title applies only to non-regular meetings and only when given; a table meeting
     * called with just a regular title shows that title.
     */
    fun setNextButtonTitle(@StringRes titleIdRegular: Int, @StringRes titleIdTable: Int? = null) {
        _nextButtonTitle.value =
            if (meetingType != MeetingType.Regular && titleIdTable != null) titleIdTable else titleIdRegular
    }

    /**
     * Loads free times for the given hosts, guests, duration and location, then rebuilds the days
     * and times.
     */
    internal fun requestAvailableTimes(meetingParameter: MeetingParameter) {
        "requestAvailableTimes host: ${meetingParameter.hosts}. guest: ${meetingParameter.guests}. location: ${meetingParameter.location}"
        viewModelScope.launch {
            _inProgressDates.value = true
            availableTimes = null
            //Check parameters
            val hosts = meetingParameter.hosts
            val guests = meetingParameter.guests
            // Each missing input, such as an empty guest list or a duration of 0, clears the date
            // spinner and returns without loading, leaving availableTimes null.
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
            // Info validation checks the day list, so it has to come after updateDay.
            validatePage(MeetingWizardPage.Info)
            _inProgressDates.value = false
        }
    }

    /**
     * Returns null when there is no repository or the repository returns no list.
     */
    internal fun requestMembers(
        exhibitorId: Long,
        formAccount: Account,
        permissions: List<PermissionItem>,
        filterAccountIdList: List<Long>
    ): List<Account>? {
        val list = repository?.membersForMeetingWizard(
            exhibitorId = exhibitorId,
            permissions = permissions,
            excludeAccountIdBlockList = filterAccountIdList
        )?.toList() ?: return null
        // The form account is added only when it is a person. Duplicates by account id keep the
        // first entry, so a repository entry wins over the form account. The result is sorted by
        // title; for example, members B and A plus a person titled C give A, B, C.
        val result = list.let {
            if (formAccount.isPerson) it + formAccount else it
        }.distinctBy { it.account.id }.sortedBy { it.account.title }
        return result
    }

    private fun selectedProductsForMeeting(productIdList: Long) {
        viewModelScope.launch {
            selectedProductsForMeeting(productIdList, this)
        }
    }

    private fun selectedContentsForMeeting(eventContentIdList: Long): Job {
        return viewModelScope.launch {
            selectedContentsForMeeting(eventContentIdList, this)
        }
    }

    /**
     * Ignores a timestamp that is not newer than colorTime, such as 1000 after 1000. A newer one
     * rebuilds the products, contents, days, times, tables and selected persons.
     */
    internal fun updateColors(timestamp: Long) {
        viewModelScope.launch {
            if (colorTime >= timestamp) return@launch
            colorTime = timestamp
            updateProductsOwn()
            updateProductsOther()
            updateOwnContents()
            updateOtherContents()
            updateDay()
            updateTablesList()
            selectedHostSourceList?.let { updatePersonsHostList(it) }
            selectedGuestSourceList?.let { updatePersonsGuestList(it) }
        }
    }

    /**
     * Today is taken in the event zone. A null day list keeps the old one, while the time list is
     * always replaced and the time buttons are rebuilt from it.
     */
    private suspend fun updateDay() {
        val eventZoneId: ZoneId = AppDelegate.instance.eventZoneId
        val currentDate = LocalDate.now(eventZoneId)
        val result = daysControlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                updateDay(eventZoneId, currentDate)
            }
        }
        val (newDaysList, newTimeList) = result
        newDaysList?.let { _daysList.value = it }
        timeListSource = newTimeList
        updateTime(newTimeList)
    }

    /**
     * Maps a copied snapshot of the selection on Dispatchers.Default, then recomputes the
     * checkable list from availableHostPersons, checking the selected ids.
     */
    private suspend fun updatePersonsHostList(selectedAccounts: List<Account>) {
        val source = CopyOnWriteArrayList(selectedAccounts)
        _selectedHostPersons.value = hostListControlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                mapHostPersons(source)
            }
        }
        val selectedIdList = selectedAccounts.map { it.account.id }
        hostAccountCheckable = withContext(Dispatchers.Default) {
            availableHostPersons.map {
                val title = it.account.title
                val subtitle = it.account.position
                val isEnabled = userAccountId == null || it.account.id != userAccountId
                val isSelected = selectedIdList.contains(it.account.id)
                ListDialogItemCheckable(it.account.id, title, subtitle, isEnabled, isSelected)
            }
        }
    }

    /**
     * Same steps as updatePersonsHostList, applied to guests.
     */
    private suspend fun updatePersonsGuestList(selectedAccounts: List<Account>) {
        val guestList = CopyOnWriteArrayList(selectedAccounts)
        _selectedGuestPersons.value = guestListControlled.cancelPreviousThenRun {
            withContext(Dispatchers.Default) {
                mapGuestPersons(guestList)
            }
        }
        val selectedList = selectedAccounts.map { it.account.id }
        guestAccountCheckable = withContext(Dispatchers.Default) {
            availableGuestPersons.map {
                val title = it.account.title
                val subtitle = it.account.position
                val isEnabled = userAccountId == null || it.account.id != userAccountId
                val isSelected = selectedList.contains(it.account.id)
                ListDialogItemCheckable(it.account.id, title, subtitle, isEnabled, isSelected)
            }
        }
    }

    private fun standsHandleForExhibitors(exhibitorsList: List<Long>?, eventId: String, forceUpdate: Boolean) {
        viewModelScope.launch {
            handleStandsForExhibitors(exhibitorsList.orEmpty(), eventId, forceUpdate)
        }
    }

    /**
     * Applies the spinner entry at position: it decides which optional fields show, stores the
     * location and rebuilds _meetingParameter.
     */
    fun updateLocation(position: Int) {
        val item = _locationSpinnerData.value?.getOrNull(position)

        // Any location change empties the time cache.
        timeListCache.clear()
        when (item) {
            is LocationSpinnerContainer.Online -> {
                // Online is the only location that shows both the product and the content
                // selection groups.
                _showOwnSelectGroup.value = true
                _showOtherSelectGroup.value = true
                _showOtherLocationSpinnerField.value = false
                _showOtherLocationEditField.value = false
            }
            is LocationSpinnerContainer.Other -> {
                _showOwnSelectGroup.value = false
                _showOtherSelectGroup.value = false
                // Predefined other locations switch to a spinner and take the chosen entry's text,
                // which is null when placeOtherIndex is -1. Without predefined locations, the
                // typed text is used.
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
                // Any other entry, or a position outside the list (item null), hides all optional
                // groups.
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
            val hostIds = hosts()
            val guestIds = guests()
            // The parameter is rebuilt whole from the current duration, location and host and
            // guest ids; the other-location value is set only for an Other entry.
            _meetingParameter.value = MeetingParameter(
                duration = duration,
                location = location,
                otherLocation = (location as? LocationSpinnerContainer.Other)?.requestLocationParameter,
                hosts = hostIds,
                guests = guestIds
            )
            Log.d(TAG, "_meetingParameter.value new: ${_meetingParameter.value}")
        }
    }

    /**
     * A chosen predefined entry wins over typed text; for example, placeOtherIndex 1 uses the
     * second entry's value, and -1 falls back to othertextValue. The parameter is then rebuilt as
     * in updateLocation.
     */
    private fun updateOtherLocation() {
        viewModelScope.launch {
            val item = _locationOtherSpinnerData.value?.getOrNull(placeOtherIndex)
            otherLocation.text = item?.value ?: othertextValue
            Log.d(TAG, "_meetingParameter.value old: ${_meetingParameter.value}")
            Log.d(TAG, "set new location: $location")
            val hostIds = hosts()
            val guestIds = guests()
            _meetingParameter.value = MeetingParameter(
                duration = duration,
                location = location,
                otherLocation = (location as? LocationSpinnerContainer.Other)?.requestLocationParameter,
                hosts = hostIds,
                guests = guestIds
            )
            Log.d(TAG, "_meetingParameter.value new: ${_meetingParameter.value}")
        }
    }

    fun updateOwnContents() = viewModelScope.launch {
        _ownContentsList.value = contentControlled.cancelPreviousThenRun {
            loadOwnContents()
        }
    }

    fun updateOtherContents() = viewModelScope.launch {
        _otherContentsList.value = otherContentControlled.cancelPreviousThenRun {
            loadOtherContents()
        }
    }

    internal fun updateProductsOther() = viewModelScope.launch {
        // filled with the number of chosen products while the list is built
        val chosen = Ref.IntRef()
        val products = productsOtherControlled.cancelPreviousThenRun {
            loadOtherProducts(chosen)
        }
        _productsOther.value = products

        // For example, 2 chosen out of 7 products publishes (2, 7).
        _chosenOtherProducts.value = chosen.element to products.size
    }

    internal fun updateProductsOwn() = viewModelScope.launch {
        // filled with the number of chosen products while the list is built
        val chosen = Ref.IntRef()
        val products = productsOwnControlled.cancelPreviousThenRun {
            ProductsOwnListLoader.load(this@MeetingWizardViewModel, chosen)
        }
        _productsOwn.value = products

        _chosenOwnProducts.value = chosen.element to products.size
    }

    /**
     * Applies one product selection change, with the given lock, on Dispatchers.Default.
     */
    private suspend fun updateSelectedProducts(
        selected: Boolean,
        id: Long,
        lock: Any
    ) {
        withContext(Dispatchers.Default) {
            SelectedProductsUpdater.update(lock, this@MeetingWizardViewModel, selected, id)
        }
    }

    /**
     * Fetches tables for the zone and time window on Dispatchers.IO while the counter is raised.
     * An error, or a response whose status flag is not true, goes to handleAvailableTablesError
     * with its message; a true flag passes the tables on.
     */
    private fun updateTableFor(zone: Long, timeStart: ZonedDateTime, timeEnd: ZonedDateTime) {
        viewModelScope.launch {
            progress++
            val response = withContext(Dispatchers.IO) {
                TableResponseLoader.load(zone, timeStart, timeEnd)
            }
            when (response.status) {
                is Resource.Status.Error -> {
                    val error = response.status as Resource.Status.Error
                    handleAvailableTablesError(error.error.message)
                }
                Resource.Status.Loading -> {
                }
                Resource.Status.Success -> {
                    val data = response.data as ApiMeetingRepository.MeetingWizardTablesResponse?
                    if (data?.status == true) {
                        data.tables.run { handleAvailableTables(this) }
                    } else {
                        handleAvailableTablesError(data?.msg)
                    }
                }
            }
        }
    }

    internal suspend fun updateTablesList() {
        // Read once, so every table in this rebuild shares one timestamp.
        val colorTimeStamp = colorTime

        val tables = tableListControlled.cancelPreviousThenRun {
            tablesListSource
                ?.let { source ->
                    var isSelectedFound = false
                    val sorted = CopyOnWriteArrayList(source)
                        .map { item ->
                            val isSelected = if (selectedTableId?.equals(item.table.id) == true) {
                                isSelectedFound = true
                                true
                            } else false
                            MeetingWizardTableContainer(
                                item = item,
                                tableSwitchTime = colorTimeStamp,
                                isSelected = isSelected
                            )
                        }
                        .sortedWith(TablesListComparator())
                    // A selected table missing from the new list is cleared, which revalidates the
                    // Table page and disables the next button. A null source publishes an empty
                    // list without touching the selection.
                    if (!isSelectedFound) {
                        selectedTableId = null
                    }
                    sorted
                }
                ?: listOf()
        }
        _tablesList.value = tables

    }

    /**
     * Collects every missing Info field instead of stopping at the first one.
     */
    private fun validateInfoPage(): List<MeetingActionContainer.Fields> {
        val fields = mutableListOf<MeetingActionContainer.Fields>()
        if (subject.isNullOrEmpty()) {
            fields.add(MeetingActionContainer.Fields.Subject)
        }
        if (description.isNullOrEmpty()) {
            fields.add(MeetingActionContainer.Fields.Message)
        }
        if (placeIndex == -1) {
            fields.add(MeetingActionContainer.Fields.Location)
        }
        // Guest and host selections are required only when there are accounts to pick from; an
        // empty available list never reports them.
        if(availableGuestPersons.isNotEmpty() && (selectedGuestSourceList?.isNotEmpty() != true)) {
            fields.add(MeetingActionContainer.Fields.EmptyGuestsList)
        }
        if(availableHostPersons.isNotEmpty() && (selectedHostSourceList?.isNotEmpty() != true))
        {
            fields.add(MeetingActionContainer.Fields.EmptyHostsList)
        }
        // The day list must be non-empty, so this check depends on updateDay having run.
        if (_daysList.value.isNullOrEmpty()) {
            fields.add(MeetingActionContainer.Fields.Date)
        }
        // For the Other location, typed text is required when no predefined list exists; otherwise
        // a chosen entry is required.
        if (location == otherLocation) {
            if (locationOtherSpinnerData.value.isNullOrEmpty()) {
                if (othertext.isNullOrEmpty()) {
                    fields.add(MeetingActionContainer.Fields.OtherLocationEdit)
                }
            } else {
                if (placeOtherIndex == -1) {
                    fields.add(MeetingActionContainer.Fields.OtherLocationSpinner)
                }
            }
        }
        return fields
    }

    /**
     * Reports at most one field, because Time is checked only once a day is set.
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

    fun validateTablePage(): List<MeetingActionContainer.Fields> {
        val tableId = selectedTableId
        if (tableId == null) {
            return listOf(MeetingActionContainer.Fields.Table)
        }
        return emptyList()
    }

    /**
     * Passes the two parts of the chosenGuestProducts pair on Dispatchers.Default, then
     * republishes the list. With no pair yet, only the republish runs.
     */
    fun chooseAllOtherProducts() = viewModelScope.launch {
        chosenGuestProducts.value?.let { (id, count) ->
            withContext(Dispatchers.Default) {
                chooseOtherProducts(id, count)
            }
        }
        updateProductsOther()
    }

    fun chooseAllOwnProducts() = viewModelScope.launch {
        chosenHostProducts.value?.let { (id, count) ->
            withContext(Dispatchers.Default) {
                chooseOwnProducts(id, count)
            }
        }
        updateProductsOwn()
    }

    fun clearAction() {
        _actionState.value = MeetingActionContainer.None
    }

    /**
     * Also drops the document, so a later request sends no video and no media entity.
     */
    fun deleteUploadFile() {
        _uploadState.value = FileUploadState.None
        uploadPickDocument = null
    }

    /**
     * Runs the current state's afterAction when it has one, then resets the state to None in every
     * case.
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
     * Closes broadcastFlow when the view model is cleared.
     */
    override fun onCleared() {
        broadcastFlow.close()
        super.onCleared()
    }

    /**
     * Maps the fragment id to its page; an unknown id does nothing.
     */
    fun onNextAction(fragmentId: Int?) {
        viewModelScope.launch {
            val params = _meetingParameter.value
            val action = MeetingWizardPage.values().firstOrNull {
                it.page == fragmentId
            } ?: return@launch
            when(action) {
                MeetingWizardPage.Info -> {
                    _nextActionFragment.value = SingleEventInfo(R.id.action_meetingWizard_Info_to_Schedule)
                }
                MeetingWizardPage.Schedule -> {
                    // Table meetings fetch tables for the window from the chosen time to that time
                    // plus the duration; for example, 14:00 with 45 minutes gives 14:00–14:45.
                    // Without a day, a time or a zone location, nothing happens. Regular meetings
                    // submit directly.
                    if (meetingType == MeetingType.Table) {
                        meetingDay?.let { day ->
                            meetingTime?.let { time ->
                                (params.location as? LocationSpinnerContainer.Zone)?.let { zone ->
                                    val datetime = ZonedDateTime.of(day, time, AppDelegate.instance.eventZoneId)
                                    val datetimeEnd = datetime.plusMinutes(params.duration.toLong())
                                    updateTableFor(zone.zoneId, datetime, datetimeEnd)
                                }
                            }
                        }
                    } else {
                        makeRegularMeetingRequest(params)
                    }
                }
                // The Table page submits for every meeting type.
                MeetingWizardPage.Table -> {
                    makeRegularMeetingRequest(params)
                }
                else -> {}
            }
        }
    }

    fun onSelectContent(container: ContentContainer, isOwn: Boolean) = viewModelScope.launch {
        onSelectContent(isOwn, container)
    }

    /**
     * Stores the table id, which revalidates the Table page, then rebuilds the list so the
     * selected mark moves.
     */
    fun onTableSelect(table: MeetingTableDBModel) {
        viewModelScope.launch {
            selectedTableId = table.table.id
            updateTablesList()
        }
    }

    /**
     * After the selection update, refreshes only the list the product belongs to.
     */
    fun onSelectProduct(container: ProductsContainer, isOwn: Boolean) = viewModelScope.launch {
        updateSelectedProducts(container.selected, container.product.id, lockGuestProducts)
        if (isOwn) {
            updateProductsOwn()
        } else {
            updateProductsOther()
        }
    }

    /**
     * Removes the account from the current selection, refreshes the shown guests, then writes the
     * remaining ids into the parameter and revalidates Info. With no selection yet, only the
     * parameter and the validation update.
     */
    fun removeGuest(person: Account) {
        viewModelScope.launch {
            selectedGuestSourceList?.let { list ->
                selectedGuestSourceList = removeAccount(person, list)
                updatePersonsGuestList(selectedGuestSourceList!!)
            }
            _meetingParameter.value = _meetingParameter.value.copy(
                guests = guests()
            )
            validatePage(MeetingWizardPage.Info)
        }
    }

    /**
     * Host counterpart of removeGuest, with the same steps.
     */
    fun removeHost(person: Account) {
        viewModelScope.launch {
            selectedHostSourceList?.let { list ->
                selectedHostSourceList = removeAccount(person, list)
                updatePersonsHostList(selectedHostSourceList!!)
            }
            _meetingParameter.value = _meetingParameter.value.copy(
                hosts = hosts()
            )
            validatePage(MeetingWizardPage.Info)
        }
    }

    /**
     * placeIndex is set first, so the Info validation it triggers already sees the new index.
     */
    fun selectLocation(position: Int) {
        placeIndex = position
        updateLocation(position)
    }

    fun selectLocationByClick(position: Int) {
        selectLocation(position)

        // updateLocation sets these flags synchronously, so this check sees the flags of the
        // location just selected.
        if (_showOtherLocationEditField.value || _showOtherLocationSpinnerField.value) {
            _focusAction.value = FocusAction.OtherLocation
        }
    }

    /**
     * The index is stored before updateOtherLocation reads it.
     */
    fun selectOtherLocation(position: Int) {
        placeOtherIndex = position
        updateOtherLocation()
    }

    /**
     * Keeps the available guests whose ids appear among the checked dialog items, in the order of
     * availableGuestPersons, then updates the parameter and revalidates Info.
     */
    fun updateGuests(list: List<ListDialogItemCheckable>) {
        viewModelScope.launch {
            val selected = availableGuestPersons.filter { account ->
                list.any { it.id == account.id }
            }
            selectedGuestSourceList = selected
            updatePersonsGuestList(selected)
            _meetingParameter.value = _meetingParameter.value.copy(
                guests = guests()
            )
            validatePage(MeetingWizardPage.Info)
        }
    }

    /**
     * Same filtering for hosts, comparing item ids as Long, followed by writing the host ids into
     * the parameter.
     */
    fun updateHosts(list: List<ListDialogItemCheckable>) {
        viewModelScope.launch {
            availableHostPersons
                .filter { account ->
                    list.any { item -> item.id.toLong() == account.id }
                }
                .let { hosts ->
                    selectedHostSourceList = hosts
                    updatePersonsHostList(hosts)
                }

            _meetingParameter.value = _meetingParameter.value.copy(
                hosts = hosts()
            )
        }
    }

    /**
     * Tapping the selected day again clears it, and any tap also clears the time. For example,
     * picking day D and a time, then tapping D again, leaves neither set.
     */
    fun updateMeetingDay(day: LocalDate) {
        viewModelScope.launch {
            meetingTime = null
            meetingDay = if (meetingDay == null || meetingDay != day) day else null

            updateDay()

            validatePage(MeetingWizardPage.Schedule)
        }
    }

    /**
     * The same toggle for the time slot; the visible slots are then rebuilt from timeListSource.
     */
    fun updateTime(time: LocalTime) {
        meetingTime = if (meetingTime == null || meetingTime != time) time else null
        updateTime(timeListSource)

        validatePage(MeetingWizardPage.Schedule)
    }

    /**
     * Reads the picked file, checks its size and uploads it, reporting progress and the result
     * through _uploadState.
     */
    fun uploadFile(name: String?) {
        val mediaUrl = pickFileUri
        val mediaType = pickFileMediaType

        Log.d(TAG, "uploadFile# uri: $mediaUrl, mediaType: $mediaType")

        // The previous document is dropped before the upload, so a failed upload leaves no
        // document attached.
        uploadPickDocument = null
        uploadJob = viewModelScope.launch {
            runCatching {
                FileUtils.getFileUsingStream(EPApplication.epApp, pickFileUri)
            }.onFailure { error ->
                Log.e("FileUploadTag", "uploadFile# error", error)
                // A read failure ends in an Error state carrying the error's message.
                _uploadState.value = FileUploadState.Error(
                    error.localizedMessage.orEmpty()
                )
                return@launch
            }.onSuccess { file ->

                val fileSize = file.length()
                Log.d("FileUploadTag", "uploadFile# file: $fileSize")

                // Integer division in decimal megabytes truncates, so 5,999,999 bytes counts as 5.
                // A file whose size equals the limit is rejected. Without a limit in the meeting
                // config the limit is 25 MB, the size the upload link names.
                val maxUploadFileSize = meetingConfig?.maxUploadFileSize?.takeIf { it > 0 } ?: 25L
                val fileSizeMb = file.length() / 1000000
                if (fileSizeMb >= maxUploadFileSize) {
                    _uploadState.value = FileUploadState.Error(
                        EPApplication.epApp.getString(R.string.size_error, maxUploadFileSize.toString())
                    )
                    return@launch
                }

                // Without frontApi or a media type, the upload stops here and leaves the state
                // unchanged.
                val manager = frontApi ?: return@launch

                val userToken = userToken
                val userAgent = userAgent
                val type = pickFileMediaType ?: return@launch
                val requester = "1"

                val response = manager.uploadFile(
                    userToken, userAgent,
                    file, type,
                    name, requester,
                    UploadProgressHandler(this@MeetingWizardViewModel)
                )

                response.let {
                    Log.d("FileUploadTag", "response: $it")
                    when (val status = it.status) {
                        is Resource.Status.Error -> {
                            _uploadState.value = FileUploadState.Error(
                                status.error.message.orEmpty()
                            )
                        }

                        Resource.Status.Loading -> Unit

                        Resource.Status.Success -> {
                            // A success response without a body changes nothing.
                            val body = it.data ?: return@let

                            // With no errors, the first described file becomes the attached
                            // document, and the timestamp is refreshed even when the list is
                            // empty. Any errors are joined into one message.
                            if (body.errors == null) {
                                (body.data)?.list?.firstOrNull()
                                    ?.let { description ->
                                        uploadPickDocument = description

                                        _uploadState.value = FileUploadState.Success(
                                            name = description.name.orEmpty(),
                                            fileUrl = description.url.orEmpty(),
                                            size = description.size,
                                            isUpdate = true
                                        )
                                    }

                                fileStateTimestamp = System.currentTimeMillis()
                            } else {
                                _uploadState.value = FileUploadState.Error(
                                    message = body.errors.joinToString(transform = ErrorMessageExtractor)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateTime(availableTimesList: List<TimeHourContainer>?) {
        viewModelScope.launch {
            val zone = AppDelegate.instance.eventZoneId
            // The busy window is [time, time + duration − 1 ns]. Example: 10:00 with 30 minutes
            // makes a free 10:15–10:30 slot busy (10:00 < 10:30 and 10:29:59.999999999 > 10:15),
            // while a 10:30–10:45 slot stays free.
            val updateBusyTime: Pair<LocalTime, LocalTime>? = meetingTime?.let { time ->
                time to time.plusMinutes(duration.toLong()).minusNanos(1)
            }
            val list = timeControlled.cancelPreviousThenRun {
                availableTimesList?.let { timeList ->

                    var isBusy: Boolean

                    timeList.map { time ->
                        val startTime = time.startTime.atZone(zone).toLocalTime()
                        val endTime = time.endTime.atZone(zone).toLocalTime()

                        isBusy = false
                        //disable taken time if duration > 0
                        if (updateBusyTime != null && time.status == TimeSlot.Companion.Status.Free) {
                            isBusy = updateBusyTime.first < endTime
                                    && updateBusyTime.second > startTime
                        }

                        // Slots the chosen meeting would cover become unavailable, its own start
                        // slot included. A non-free slot is unavailable but never marked busy.
                        TimeContainerWizard(
                            startTime = startTime,
                            endTime = endTime,
                            available = !isBusy && time.status == TimeSlot.Companion.Status.Free,
                            isPressed = startTime == meetingTime,
                            isBusy = isBusy
                        )
                    }
                } ?: listOf()
            }
            _timeList.value = list

            if (updateBusyTime == null) {
                meetingTime = null
            }

            Log.d(TAG, "updateTime#finish time: $meetingTime")
        }
    }

    /**
     * Reads the request account, a stored meeting and a type from the extras, then clears them, so
     * a second create on the same factory gets none of them.
     */
    class ViewModelFactory(private var extras: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val account = extras?.getParcelable<Account>(MeetingWizardActivity.ARG_REQUEST_ACCOUNT)
            val paramTableModel = extras?.getParcelable<MeetingDbModel>(MeetingWizardActivity.TAG_MEETING)
            // A stored meeting fixes the type: Table when it has a table, otherwise Regular.
            // Without a stored meeting, the type comes from the extras and defaults to Regular.
            val paramType = if (paramTableModel != null) {
                if (paramTableModel.table == null) MeetingType.Regular
                else MeetingType.Table
            } else {
                extras?.getParcelable(MeetingWizardActivity.ARG_REQUEST_TYPE) ?: MeetingType.Regular
            }

            extras = null
            return MeetingWizardViewModel(
                paramTableModel,
                paramType
            ).apply {
                // initialize runs before the class check, so it has already run even when the
                // check then throws.
                initialize(account)
            }.let {
                if (modelClass.isAssignableFrom(MeetingWizardViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    it as T
                } else {
                    throw IllegalArgumentException("ViewModel Not Found")
                }
            }
        }
    }
}
