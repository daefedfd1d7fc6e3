package com.teldelor.demo.meeting.wizard

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.meeting.FileUploadState
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.adapter.AccountItemWrapper
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.ContentContainer
import com.teldelor.demo.meeting.wizard.container.ContentSelected
import com.teldelor.demo.meeting.wizard.container.DayContainer
import com.teldelor.demo.meeting.wizard.container.FocusAction
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingRequestTitleContainer
import com.teldelor.demo.meeting.wizard.container.MeetingWizardTableContainer
import com.teldelor.demo.meeting.wizard.container.ProductsContainer
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.models.config.MeetingOtherLocation
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.tools.db.entity.common.ContentEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.helpers.MeetingTableDBModel
import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.repository.MeetingRequestsRepository
import com.teldelor.demo.tools.repository.MeetingRequestsRepositoryImpl
import com.teldelor.demo.tools.request.frontapi.FileValueDescription
import com.teldelor.demo.tools.request.frontapi.FrontApiManager
import com.teldelor.libraries.utils.ControlledRunner
import hm.x_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * meetingParam may be null. In that case checkMediaInfo restores no previously attached file.
 */
class MeetingWizardViewModel(private val meetingParam: MeetingDbModel?, private val meetingType: MeetingType) : ObservableViewModel() {
    
    companion object {
        internal val TAG = MeetingWizardViewModel::class.java.simpleName
    }
    
    // Host and Guest section
    private var selectedHostSourceList : MutableList<Account>? = null
    internal var hostAccount : Account? = null
    private var hostAccountCheckable = emptyList<ListDialogItemCheckable>()
    private var selectedGuestSourceList : MutableList<Account>? = null
    internal var guestAccount : Account? = null
    private var guestAccountCheckable = emptyList<ListDialogItemCheckable>()
    
    private val showAccountSharedFlow = MutableLiveData<MeetingRequestTitleContainer>()
    private val showAccount: LiveData<MeetingRequestTitleContainer> = showAccountSharedFlow
    
    private var selectedProducts = emptyList<Long>()
    // Content section
    internal var selectedContentSource = emptyList<ContentSelected>()
    internal var tablesListSource: MutableList<MeetingTableDBModel>? = null
    
    private val _selectedHostPersons = MutableStateFlow<List<AccountItemWrapper>>(emptyList())
    private val selectedHostPersons = _selectedHostPersons.asStateFlow()
    
    private val _selectedGuestPersons = MutableStateFlow<List<AccountItemWrapper>>(emptyList())
    private val selectedGuestPersons = _selectedGuestPersons.asStateFlow()
    
    /**
     * Starts true, so the screen begins in the in-progress state until something sets it to false.
     */
    private val _inProgress = MutableStateFlow(true)
    private val inProgress = _inProgress.asStateFlow()
    
    /**
     * Also starts true, independently of inProgress.
     */
    private val _inProgressDates = MutableStateFlow(true)
    private val inProgressDates = _inProgressDates.asStateFlow()
    
    internal val _actionState = MutableStateFlow<MeetingActionContainer>(MeetingActionContainer.None)
    private val actionState = _actionState.asStateFlow()
    
    /**
     * Chosen once, at construction. If the Room database is not open at that moment, this stays
     * null for the whole life of the view model, even if the database opens later.
     */
    internal val checkTimeRepository: MeetingRequestsRepository? = if (AppDelegate.instance.dbRoom.isOpen()) {
        MeetingRequestsRepositoryImpl(AppDelegate.instance.dbRoom)
    } else {
        null
    }
    
    /**
     * Starts at the current time, then is replaced by each colorTimeSignature emission collected
     * in init.
     */
    internal var colorTime: Long = System.currentTimeMillis()
    
    private var uploadJob: Job? = null
    
    private val _hostPersonsListVisible = MutableStateFlow(false)
    private val hostPersonsListVisible = _hostPersonsListVisible.asStateFlow()
    
    private var availableHostPersons = listOf<Account>()
    
    private val _guestPersonsListVisible = MutableStateFlow(false)
    private val guestPersonsListVisible = _guestPersonsListVisible.asStateFlow()
    
    private var availableGuestPersons = listOf<Account>()
    
    private val _showOwnSelectGroup = MutableStateFlow(false)
    private val showOwnSelectGroup = _showOwnSelectGroup.asStateFlow()
    
    private val _showOtherSelectGroup = MutableStateFlow(false)
    private val showOtherSelectGroup = _showOtherSelectGroup.asStateFlow()
    
    private var pickFileUri: Uri? = null
    private var pickFileMediaType: x_2? = null
    private var canAddMediaFile: Boolean = false
    private var uploadPickDocument: FileValueDescription? = null
    private var progress = 0
    
    internal val otherLocation = LocationSpinnerContainer.Other(R.string.place_other)
    
    internal val onlineLocation = LocationSpinnerContainer.Online(R.string.place_online)
    
    internal val exhibitorStandLocation = LocationSpinnerContainer.ExhibitorStand(R.string.place_exhibitor)
    private var location: LocationSpinnerContainer? = null
    private var othertextValue: String? = null
    private var subjectValue: String? = null
    private var descriptionValue: String? = null
    private val _showOtherLocationSpinnerField = MutableStateFlow(false)
    private val showOtherLocationSpinnerField = _showOtherLocationSpinnerField.asStateFlow()
    
    private val _showOtherLocationEditField = MutableStateFlow(false)
    private val showOtherLocationEditField = _showOtherLocationEditField.asStateFlow()
    
    /**
     * Minutes per time step. This value also fixes periods below, but only at construction.
     */
    internal var meetingStepInMinutes = 15
    private var durationSeconds: Long = 0
    
    /**
     * Computed once, when the object is built, from the starting step: 60 / 15 gives 4. Assigning
     * meetingStepInMinutes later does not update this value. A step that does not divide 60 evenly
     * is truncated, so 25 gives 2.
     */
    private var periods = 60 / meetingStepInMinutes
    private var duration = 0
    internal var availableTimes : AvailableTimeHelper? = null
    private var timeListSource: List<AvailableTimeHelper.TimeHourContainer>? = null
    internal val _locationSpinnerData = MutableLiveData<List<LocationSpinnerContainer>>()
    private val locationSpinnerData: LiveData<List<LocationSpinnerContainer>> = _locationSpinnerData
    
    internal val _locationOtherSpinnerData = MutableStateFlow<List<MeetingOtherLocation>?>(null)
    private val locationOtherSpinnerData = _locationOtherSpinnerData.asStateFlow()
    
    /**
     * Both indices start at -1, which lies outside any list index.
     */
    private var placeIndex: Int = -1
    private var placeOtherIndex: Int = -1
    
    private var meetingConfig: MeetingConfig? = null
    private val _durationSpinnerData = MutableLiveData<List<SpinnerPairData>>()
    private val durationSpinnerData: LiveData<List<SpinnerPairData>> = _durationSpinnerData
    
    /**
     * Starts at -1, outside any index of the duration list.
     */
    private var selectedDurationIndex: Int = -1
    
    private val _focusAction = MutableLiveData<FocusAction>()
    private val focusAction: LiveData<FocusAction> = _focusAction
    
    /**
     * Ordering uses the natural compareTo of the key. For strings that is case-sensitive, so names
     * with uppercase initials sort before lowercase ones.
     */
    internal val productComparator: Comparator<ProductSimpleDbModel> = compareBy { it.name }
    internal val contentComparator: Comparator<ContentEntity> = compareBy { it.title }
    
    private val _productsOwn = MutableLiveData<List<ProductsContainer>>()
    private val productsMyOwn: LiveData<List<ProductsContainer>> = _productsOwn
    
    private var meetingSource: MeetingContainer? = null
    private val productsOwnControlled = ControlledRunner<List<ProductsContainer>>()
    
    private val _productsOther = MutableLiveData<List<ProductsContainer>>()
    private val productsOtherSide: LiveData<List<ProductsContainer>> = _productsOther
    
    internal var productsOwnSource: MutableList<ProductSimpleDbModel>? = null
    private val productsOtherControlled = ControlledRunner<List<ProductsContainer>>()
    
    private val _ownContentsList = MutableLiveData<List<ContentContainer>>()
    private val ownContentsList: LiveData<List<ContentContainer>> = _ownContentsList
    
    private val _otherContentsList = MutableLiveData<List<ContentContainer>>()
    private val otherContentsList: LiveData<List<ContentContainer>> = _otherContentsList
    
    internal var ownContentSource: List<ContentEntity>? = null
    internal var otherContentSource: List<ContentEntity>? = null
    private val contentControlled = ControlledRunner<List<ContentContainer>>()
    
    internal var productsOtherSource : MutableList<ProductSimpleDbModel>? = null
    internal val lockHostProducts = Any()
    internal val lockGuestProducts = Any()
    internal val lockContent = Any()
    
    private val _chosenOwnProducts = MutableLiveData<Pair<Int, Int>?>()
    private val chosenHostProducts: LiveData<Pair<Int, Int>?> = _chosenOwnProducts
    
    private val _chosenOtherProducts = MutableLiveData<Pair<Int, Int>?>()
    private val chosenGuestProducts: LiveData<Pair<Int, Int>?> = _chosenOtherProducts
    
    internal var localTimeZoneId: ZoneId = ZoneId.systemDefault()
    
    private val _daysList = MutableLiveData<List<DayContainer>>()
    private val daysList: LiveData<List<DayContainer>> = _daysList
    
    internal var meetingDay: LocalDate? = null
    internal var meetingTime: LocalTime? = null
    internal var focusDayIndex: Int? = null

    private val _timeList = MutableLiveData<List<TimeContainerWizard>>()
    private val timeList: LiveData<List<TimeContainerWizard>> = _timeList
    
    /**
     * The starting value is the zone at construction. The mapper is a lambda, so it reads
     * ZoneId.systemDefault() again each time it is invoked, instead of reusing a captured zone.
     */
    private val broadcastFlow = ReceiverFlower(EPApplication.epApp, ZoneId.systemDefault(), { ZoneId.systemDefault() }, Intent.ACTION_TIMEZONE_CHANGED)
    
    /**
     * Entries are keyed by calendar date, so every day keeps at most one cached time list.
     */
    private val timeListCache = HashMap<LocalDate, List<TimeContainerWizard>>()
    private val timeControlled = ControlledRunner<List<TimeContainerWizard>>()
    
    internal val _nextActionFragment = MutableLiveData<SingleEventInfo<Int>>()
    private val nextActionFragment: LiveData<SingleEventInfo<Int>> = _nextActionFragment
    
    private val _nextButtonTitle = MutableStateFlow(R.string.next)
    private val nextButtonTitle = _nextButtonTitle
    
    private val _tablesList = MutableLiveData<List<MeetingWizardTableContainer>>()
    private val tablesList: LiveData<List<MeetingWizardTableContainer>> = _tablesList
    private val tableListControlled = ControlledRunner<List<MeetingWizardTableContainer>>()
    private var selectedTableId: Long? = null
    
    internal val _meetingParameter = MutableStateFlow(
            MeetingParameter (
                    0,
                    null,
                    null,
                    null,
                    null
            )
    )
    
    internal val _nextActionButtonEnable = MutableStateFlow(false)
    private val nextActionButtonEnable = _nextActionButtonEnable.asStateFlow()
    private val daysControlled = ControlledRunner<Pair<List<DayContainer>, List<AvailableTimeHelper.TimeHourContainer>>>()
    
    internal var userAccountId: Long? = null
    private val guestListControlled = ControlledRunner<List<AccountItemWrapper>>()
    private val hostListControlled = ControlledRunner<List<AccountItemWrapper>>()
    private val requestTimeControlled = ControlledRunner<Unit>()
    /**
     * Captured once at construction. A token that changes afterwards is not seen by this instance.
     */
    private val userToken = AppDelegate.instance.userToken
    private val userAgent = AppDelegate.userAgent
    /**
     * Null when there is no current event or it has no web URL. It is built once, so an event set
     * later is not picked up here.
     */
    private var frontApi: FrontApiManager? = AppDelegate.instance.event?.webUrl?.let { webUrl ->
        EPApplication.epApp
        FrontApiManager(webUrl, null)
    }
    
    internal val _uploadState = MutableStateFlow<FileUploadState>(FileUploadState.None)
    private val uploadState = _uploadState.asStateFlow()
    private var fileStateTimestamp = System.currentTimeMillis()
    
    /**
     * Read through AppDelegate on every access rather than cached, so a replaced repository
     * instance is used from then on.
     */
    internal val repository: DbRepository
        get() = AppDelegate.instance.dbRepository
    
    private val updateRepository: RepositoryUpdate
        get() = AppDelegate.instance.updateRepository
    
    /**
     * The collectors below are children of this coroutine, so viewModelScope cancels all of them
     * when the view model is cleared. launchIn returns at once, so checkMediaInfo runs without
     * waiting for any first emission. Until then, meetingConfig stays null and localTimeZoneId and
     * colorTime keep their construction-time values.
     */
    init {
        viewModelScope.launch {
            // The id is stored only for person accounts. For any other account, or when there is
            // no user, userAccountId stays null.
            AppDelegate.instance.user?.account?.run {
                if (isPerson) {
                    userAccountId = id
                }
            }
            AppDelegate.instance.meetingConfig.onEach { config -> meetingConfig = config }.launchIn(this)
            broadcastFlow.flow.onEach { zoneId -> localTimeZoneId = zoneId }.launchIn(this)
            AppDelegate.instance.colorTimeSignature.onEach { time -> colorTime = time }.launchIn(this)
            
            _meetingParameter.onEach { }.launchIn(this)
            
            checkMediaInfo()
        }
    }
    
    /**
     * Only the first media entry is restored, and only when its URL is non-empty. A null or empty
     * mediaInfo list, or a null meetingParam, leaves the upload state at None. A missing title
     * becomes an empty string.
     */
    private fun checkMediaInfo() {
        val file = meetingParam?.mediaInfo?.firstOrNull()
        if (file != null && !file.url.isNullOrEmpty()) {
            val state = FileUploadState.Success(file.title.orEmpty(), file.url, file.size, true)
            _uploadState.value = state
        }
    }
    
    /**
     * Fire-and-forget: the caller does not wait. Each call starts its own coroutine, which is
     * cancelled together with viewModelScope.
     */
    private fun contentByOtherExhibitor(exhibitorId: Long) {
        viewModelScope.launch {
            loadContentByOtherExhibitor(exhibitorId)
        }
    }
    
    /**
     * Same launch pattern as contentByOtherExhibitor. Repeated calls start separate coroutines.
     */
    private fun contentByOwnExhibitor(exhibitorId: Long) {
        viewModelScope.launch {
            loadContentByOwnExhibitor(exhibitorId)
        }
    }
}
