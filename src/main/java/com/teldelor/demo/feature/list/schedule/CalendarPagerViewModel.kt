/*
 * Builds the schedule screen's three tabs (all, diary, optional) by combining event dates,
 * configuration, filters, the selected day and per-day source lists into presentation lists
 * exposed as StateFlows. The init block first computes the event's date range, then starts config
 * observers, sends events from notification and invite arguments, and wires a chain of combine
 * pipelines. Activity dates from counter() and the current page feed the date list and filters.
 * Filters and the selected day restart the source jobs, whose results become present lists that
 * are merged with time rows and the current-time marker. The nested factory reads navigation
 * arguments once, clears them and builds the view model.
 */
package com.teldelor.demo.feature.list.schedule

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.list.schedule.content.ScheduleCalendarFragment
import com.teldelor.demo.feature.list.schedule.content.presentmodel.CalendarPresentModel
import com.teldelor.demo.feature.list.schedule.content.presentmodel.CurrentTimePresentModel
import com.teldelor.demo.feature.list.schedule.data.CalendarPage
import com.teldelor.demo.feature.list.schedule.data.CalendarSourceRepository
import com.teldelor.demo.feature.list.schedule.data.FilterItem
import com.teldelor.demo.feature.list.schedule.data.LocalDateModel
import com.teldelor.demo.feature.list.schedule.data.ScheduleSourceModel
import com.teldelor.demo.feature.list.schedule.days.DayPresentModel
import com.teldelor.demo.fragments.sliding.SlidingItem
import com.teldelor.demo.fragments.sliding.SlidingViewModel
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.models.config.permissions.PermissionItem
import com.teldelor.demo.models.config.schedule.DefaultTabConfig
import com.teldelor.demo.models.config.schedule.ScheduleActivityType
import com.teldelor.demo.models.config.schedule.ScheduleConfig
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.tools.analytics.AnalyticPage
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.StatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Constructor arguments mostly come from the factory: date becomes the first selected day and may
 * be null, and page's ordinal, or null, is passed to SlidingViewModel as the first page index.
 */
class CalendarPagerViewModel(
    val appDelegate: AppDelegate,
    internal val repository: CalendarSourceRepository,
    internal val dbRepository: DbRepository,
    internal val userId: Long,
    var meetingIdFromNotification: Long?,
    date: LocalDate?,
    var meetingRatingFromNotification: Long?,
    var sessionIdFromNotification: Long?,
    var inviteSessionId: String?,
    page: CalendarPage?,
    isNewMeeting: Boolean?,
) : SlidingViewModel(page?.ordinal) {

    companion object {
        private val TAG: String = CalendarPagerViewModel::class.java.simpleName
    }

    /**
     * Each tab list stays null until its inputs exist: diary needs the required list, optional
     * needs the optional list, and all needs both.
     */
    internal val _presentAllData = MutableStateFlow<List<CalendarPresentModel>?>(null)
    val presentAllData = _presentAllData.asStateFlow()
    internal val _presentDiaryData = MutableStateFlow<List<CalendarPresentModel>?>(null)
    val presentDiaryData = _presentDiaryData.asStateFlow()
    internal val _presentOptionalData = MutableStateFlow<List<CalendarPresentModel>?>(null)
    val presentOptionalData = _presentOptionalData.asStateFlow()

    internal val _notificationMeetingId = MutableLiveData<SingleEventInfo<Long>>()
    val notificationMeetingId: LiveData<SingleEventInfo<Long>> = _notificationMeetingId

    internal val _notificationSession = MutableLiveData<SingleEventInfo<SessionDbModel>>()
    val notificationSession: LiveData<SingleEventInfo<SessionDbModel>> = _notificationSession

    internal val _notificationMeetingRating = MutableLiveData<SingleEventInfo<Long>>()
    val notificationMeetingRating: LiveData<SingleEventInfo<Long>> = _notificationMeetingRating

    internal val _toastMessage = MutableLiveData<SingleEventInfo<Int>>()
    val toastMessage: LiveData<SingleEventInfo<Int>> = _toastMessage

    /**
     * The elementId of each tab is the matching CalendarPage ordinal, the same kind of value the
     * constructor hands to SlidingViewModel as the first page.
     */
    internal val allTab = SlidingItem(
        _title = null,
        fragmentClass = ScheduleCalendarFragment::class.java,
        bundle = bundleOf("calendar.tab.type".bundleTo(ScheduleCalendarFragment.CalendarTab.All)),
        page = AnalyticPage.Schedule,
        elementId = CalendarPage.All.ordinal,
        titleRes = R.string.calendar_tab_all
    )

    /**
     * The diary and optional titles are read from AppDelegate.instance once, when the view model
     * is built, and later config changes do not update them.
     */
    internal val diaryTab = SlidingItem(
        _title = AppDelegate.instance.config?.schedule?.diaryTitle,
        fragmentClass = ScheduleCalendarFragment::class.java,
        bundle = bundleOf("calendar.tab.type".bundleTo(ScheduleCalendarFragment.CalendarTab.Diary)),
        page = AnalyticPage.Schedule,
        elementId = CalendarPage.Diary.ordinal,
        titleRes = R.string.calendar_tab_diary
    )

    internal val optionalTab = SlidingItem(
        _title = AppDelegate.instance.config?.schedule?.optionalTitle,
        fragmentClass = ScheduleCalendarFragment::class.java,
        bundle = bundleOf("calendar.tab.type".bundleTo(ScheduleCalendarFragment.CalendarTab.Optional)),
        page = AnalyticPage.Schedule,
        elementId = CalendarPage.Optional.ordinal,
        titleRes = R.string.calendar_tab_optional
    )

    /**
     * Rebuilt from the repository each time colorsConfig emits, so time rows follow the colour
     * settings.
     */
    internal val timeRowsList = MutableStateFlow<List<CalendarPresentModel>>(emptyList())
    /**
     * Starts from the current config or defaults; later config updates replace it only when they
     * carry a non-null colours config.
     */
    internal val colorsConfig: MutableStateFlow<ColorsConfig> = MutableStateFlow(
        appDelegate.config?.colorsConfig ?: ColorsConfig()
    )
    internal val scheduleConfig = MutableStateFlow<ScheduleConfig?>(null)
    /**
     * Assigned as the first step of the init coroutine, before the date-list pipeline that reads
     * it is launched; reading it earlier would throw.
     */
    internal lateinit var eventDatesList: List<LocalDate>
    /**
     * Read by the day-strip pipeline and by selectedDayIndex to locate the selected day.
     */
    internal val _datesList = MutableStateFlow<List<LocalDateModel>>(emptyList())
    internal val controlledFilters: ControlledRunner<List<FilterItem>> = ControlledRunner()
    internal val controlledDate: ControlledRunner<List<DayPresentModel>> = ControlledRunner()
    internal val controlledDateList: ControlledRunner<List<LocalDateModel>> = ControlledRunner()
    internal val eventZoneId: ZoneId = appDelegate.eventZoneId
    /**
     * Both stay null until the collectors in updateItemsRequestJobs first emit for a day, and
     * while null the matching present list stays null too.
     */
    internal val combinedSourceRequiredList = MutableStateFlow<List<ScheduleSourceModel>?>(null)
    internal val combinedSourceOptionalList = MutableStateFlow<List<ScheduleSourceModel>?>(null)
    internal val requiredDataList = MutableStateFlow<List<CalendarPresentModel>?>(null)
    internal val optionalDataList = MutableStateFlow<List<CalendarPresentModel>?>(null)
    /**
     * Either empty, so no marker, or one CurrentTimePresentModel with id -1 and the minutes since
     * midnight in the event zone.
     */
    internal val currentTimePresent = MutableStateFlow<List<CalendarPresentModel>>(emptyList())
    /**
     * Filled by counter() and keyed by activity type; it stays an empty map until all nine time
     * flows have emitted.
     */
    internal val datesByActivityType =
        MutableStateFlow<Map<ScheduleActivityType, List<LocalDate>>>(mapOf())
    internal val permissionsFlow = MutableStateFlow<List<PermissionItem>?>(null)
    internal val showPlaceholderFlow = MutableStateFlow(false)
    /**
     * Falls back to an empty bucket name when there is no event.
     */
    internal val imageBucket = appDelegate.event?.imageBucket ?: ""

    // filters tab
    internal val _filtersList: MutableStateFlow<List<FilterItem>> = MutableStateFlow(emptyList())
    val filtersList = _filtersList.asStateFlow()

    // date tab
    internal val _daysPresentList: MutableStateFlow<List<DayPresentModel>> =
        MutableStateFlow(emptyList())
    val daysPresentList = _daysPresentList.asStateFlow()

    // common
    internal val _selectedDay = MutableStateFlow(date)
    /**
     * May start as null; while null, no source jobs are started.
     */
    val selectedDay = _selectedDay.asStateFlow()

    //filter and date area
    internal val _isFiltersChecked = MutableStateFlow(false)
    val isFiltersChecked = _isFiltersChecked.asStateFlow()

    // downloadable schedule
    internal val _downloadScheduleResult = MutableStateFlow<SingleEventInfo<Boolean>?>(null)
    val downloadScheduleResult = _downloadScheduleResult.asStateFlow()

    init {
        _slidingItems.value = listOf(allTab, diaryTab, optionalTab)

        viewModelScope.launch {
            // Lists every day from start to end inclusive: a three-day event gives three dates,
            // and a start after the end gives none. A missing start or end uses today in the event
            // zone, and no event gives an empty list.
            eventDatesList = appDelegate.event?.let {
                val startEvent = it.start?.toLocalDate() ?: LocalDate.now(eventZoneId)
                val endEvent = it.end?.toLocalDate() ?: LocalDate.now(eventZoneId)

                val result: ArrayList<LocalDate> = arrayListOf()
                var current = startEvent
                while (current <= endEvent) {
                    result.add(current)
                    current = current.plusDays(1)
                }
                result
            } ?: emptyList()

            // A null config clears the schedule config and permissions and turns placeholders off,
            // but keeps the last colours.
            appDelegate.configLiveData.onEach { config ->
                scheduleConfig.value = config?.schedule
                config?.colorsConfig?.let { colorsConfig.value = it }
                permissionsFlow.value = config?.userPermissions
                showPlaceholderFlow.value = config?.showImagePlaceholders == true
            }.launchIn(this)

            colorsConfig.onEach { colors ->
                timeRowsList.value = repository.timeRows(colors)
            }.launchIn(this)

            // Meeting id and rating from a notification are sent at once as single events.
            meetingIdFromNotification?.let {
                _notificationMeetingId.value = SingleEventInfo(it)
            }

            meetingRatingFromNotification?.let {
                _notificationMeetingRating.value = SingleEventInfo(it)
            }

            // The session is loaded on IO. If it is found, the selected day moves to the session's
            // start date before the session event is sent. If it is not found, nothing is sent.
            sessionIdFromNotification?.let {
                val session = withContext(Dispatchers.IO) { loadSession(it) }
                if (session != null) {
                    val startDateOfMeeting = session.start
                    _selectedDay.value = startDateOfMeeting.toLocalDate()
                    _notificationSession.value = SingleEventInfo(session)
                }
            }

            // A session the user was invited to opens like one from a notification.
            inviteSessionId?.let { uid ->
                withContext(Dispatchers.IO) { dbRepository.sessionByUId(uid) }?.let { session ->
                    _selectedDay.value = session.start.toLocalDate()
                    _notificationSession.value = SingleEventInfo(session)
                }
            }

            // A null flag counts as false, so the toast shows only for an explicit true.
            if (isNewMeeting == true)
                _toastMessage.value = SingleEventInfo(R.string.schedule_meeting_requested)

            // the current time marker is shown only for today
            _selectedDay.onEach(SelectedDateHandler(this@CalendarPagerViewModel)::invoke).launchIn(this)

            // Recomputes the date strip on the Default dispatcher whenever the page, the filters
            // or the activity dates change, using the full event date range as the base.
            combine(selectedPageIndex, filtersList, datesByActivityType) { pageIndex, filters, datesByType ->
                controlledDateList.cancelPreviousThenRun {
                    repository.datesList(pageIndex, filters, datesByType, eventDatesList)
                }
            }.flowOn(Dispatchers.Default).onEach(DatesListUpdater(this@CalendarPagerViewModel)::invoke).launchIn(this)

            // Builds the day strip from the selected day, the date list and colours, and runs on
            // the collector's main context.
            combine(selectedDay, _datesList, colorsConfig) { day, dates, colors ->
                controlledDate.cancelPreviousThenRun {
                    repository.daysPresentList(day, dates, colors)
                }
            }.onEach { days ->
                _daysPresentList.value = days
            }.launchIn(this)

            // Rebuilds filters from the schedule config and activity dates, passing the current
            // list as the third argument. filtersList is not an input here, so writing
            // _filtersList does not trigger this pipeline again.
            combine(scheduleConfig, datesByActivityType) { config, datesByType ->
                controlledFilters.cancelPreviousThenRun {
                    repository.filters(config, datesByType, _filtersList.value)
                }
            }.flowOn(Dispatchers.Default).onEach { filters ->
                _filtersList.value = filters
            }.launchIn(this)

            // Must be started for datesByActivityType to fill, which the date list and filters
            // depend on.
            counter()

            // Each change of day or filters restarts the source jobs. A null day starts nothing
            // and leaves any earlier jobs running.
            combine(selectedDay, _filtersList) { day, filters -> day to filters }
                .onEach { (day, filters) ->
                    if (day != null) updateItemsRequestJobs(day, filters)
                }.launchIn(this)

            // When there is no scanned-list manager, a one-shot empty list keeps this combine able
            // to emit, because combine waits for every input's first value. The selected day is
            // read at run time and is not an input, so a day change alone does not rerun this, but
            // the new sources it triggers do.
            combine(
                combinedSourceRequiredList,
                permissionsFlow,
                showPlaceholderFlow,
                appDelegate.scannedListManager?.scannedAccountIdListStateFlow
                    ?: flow { emit(emptyList<Long>()) },
                colorsConfig
            ) { sources, permissions, showPlaceholder, scannedIds, colors ->
                sources?.let {
                    repository.calendarPresentList(it, permissions, showPlaceholder, scannedIds, colors, imageBucket, selectedDay.value, userId)
                }
            }.onEach { list ->
                requiredDataList.value = list
            }.launchIn(this)

            // Same as the required pipeline, for optional sources, with the same fallback for
            // scanned ids.
            combine(
                combinedSourceOptionalList,
                permissionsFlow,
                showPlaceholderFlow,
                appDelegate.scannedListManager?.scannedAccountIdListStateFlow
                    ?: flow { emit(emptyList<Long>()) },
                colorsConfig
            ) { sources, permissions, showPlaceholder, scannedIds, colors ->
                sources?.let {
                    repository.calendarPresentList(it, permissions, showPlaceholder, scannedIds, colors, imageBucket, selectedDay.value, userId)
                }
            }.onEach { list ->
                optionalDataList.value = list
            }.launchIn(this)

            // The diary tab merges time rows, required items and the current-time marker, so a
            // change to the marker rebuilds it.
            combine(timeRowsList, requiredDataList, currentTimePresent) { timeRows, required, currentTime ->
                required?.let { combineDiary(timeRows, it, currentTime) }
            }.onEach { list ->
                _presentDiaryData.value = list
            }.launchIn(this)

            combine(timeRowsList, optionalDataList, currentTimePresent) { timeRows, optional, currentTime ->
                optional?.let { combineOptional(timeRows, it, currentTime) }
            }.onEach { list ->
                _presentOptionalData.value = list
            }.launchIn(this)

            // The all tab stays null until both the required and optional lists exist, then merges
            // them with time rows and the marker.
            combine(
                timeRowsList,
                requiredDataList,
                optionalDataList,
                currentTimePresent
            ) { timeRows, required, optional, currentTime ->
                if (required == null || optional == null) null
                else combineAll(timeRows, required, optional, currentTime)
            }.onEach { list ->
                _presentAllData.value = list
            }.launchIn(this)

            // The filters indicator is on while at least one filter is checked; an empty list
            // turns it off.
            filtersList.onEach { filters ->
                _isFiltersChecked.value = filters.any { it.isChecked }
            }.launchIn(this)
        }
    }

    /**
     * Called on the IO dispatcher from init for a notification session id, and returns null when
     * no session is found.
     */
    internal suspend fun loadSession(sessionId: Long): SessionDbModel? {
        return dbRepository.getSession(sessionId)
    }

    /**
     * Setting the day drives the day strip, the marker handling and a reload of the source jobs.
     */
    fun selectDate(model: DayPresentModel) {
        _selectedDay.value = model.day
    }

    /**
     * Matches by kind against the current list: current items whose kind is missing from the
     * argument become unchecked, and when kinds repeat, associateBy keeps the last entry. Example:
     * current kinds A, B and argument A checked give A checked and B unchecked.
     */
    fun setCheckedFilters(list: List<FilterItem>) {
        viewModelScope.launch {
            val checkedByKind = list.associateBy { it.kind }
            _filtersList.value = filtersList.value.map { item ->
                item.copy(isChecked = checkedByKind[item.kind]?.isChecked ?: false)
            }
        }
    }

    /**
     * Null when no day is selected, and -1 when the day is not in the current date list.
     */
    val selectedDayIndex: Int?
        get() {
            val day = selectedDay.value ?: return null
            return _datesList.value.indexOfFirst { it.date == day }
        }

    internal var countDownTimer: CountDownTimer? = null

    /**
     * Clearing the marker makes all three tab pipelines rebuild without it.
     */
    internal fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        currentTimePresent.value = emptyList()
    }

    // converts activity times into the event's local dates
    internal fun Flow<List<Long>>.counterTransform(): Flow<List<LocalDate>> = transform { times ->
        emit(times.map { Instant.ofEpochSecond(it).atZone(eventZoneId).toLocalDate() }.distinct())
    }

    /**
     * The nine flows are combined with the array form of combine, which emits only after each has
     * emitted once. toList keeps the argument order (confirmed, speaker or moderator sessions,
     * speaker or moderator events, attended events, blocked time, incoming, pending, attended
     * sessions, optional events), which differs from the order they are fetched.
     * datesByActivityType receives them by position.
     */
    internal fun counter() {
        viewModelScope.launch {
            val flowConfirmedTimes = repository.confirmedMeetingsTimes()
            val flowIncomingTimes = repository.incomingMeetingsTimes()
            val flowPendingTimes = repository.pendingMeetingsTimes()
            val flowSpeakerModeratorSessionsTimes =
                repository.speakerModeratorSessionsTimes(userId)
            val flowAttendSessionsTimes = repository.optionalSessionsTimes(userId)
            val flowSpeakerModeratorEventsTimes =
                repository.speakerModeratorEventsTimes(userId)
            val flowAttendEventsTimes =
                repository.attendEventsTimes(userId)
            val flowOptionalEventsTimes =
                repository.optionalEventsTimes(userId)
            val flowBlockedTimeTimes = repository.blockedTimeTimes()

            combine(
                flowConfirmedTimes.counterTransform(),
                flowSpeakerModeratorSessionsTimes.counterTransform(),
                flowSpeakerModeratorEventsTimes.counterTransform(),
                flowAttendEventsTimes.counterTransform(),
                flowBlockedTimeTimes.counterTransform(),
                flowIncomingTimes.counterTransform(),
                flowPendingTimes.counterTransform(),
                flowAttendSessionsTimes.counterTransform(),
                flowOptionalEventsTimes.counterTransform()
            ) { dates -> dates.toList() }
                .onEach { dates ->
                    datesByActivityType.value = repository.datesByActivityType(dates)
                }.launchIn(this)
        }
    }

    /**
     * Cancels any earlier timer so only one runs, and sets the marker at once to the minutes since
     * midnight in the event zone, so 14:35 gives 875. The timer then lasts until the next midnight
     * and ticks every minute. Each tick recomputes the minutes, or clears the marker once the date
     * has changed. It is created inside viewModelScope, which runs on the main thread.
     */
    internal fun launchCountDownTimer() {
        countDownTimer?.cancel()
        val currentTime: ZonedDateTime = ZonedDateTime.now(eventZoneId)
        val currentDate: LocalDate = currentTime.toLocalDate()
        val startDateAtTime: ZonedDateTime = currentTime.truncatedTo(ChronoUnit.DAYS)
        val duration = Duration.between(startDateAtTime, currentTime)
        currentTimePresent.value = listOf(
            CurrentTimePresentModel(-1L, duration.toMinutes().toInt())
        )
        viewModelScope.launch {
            val millisToDayEnd = Duration.between(currentTime, startDateAtTime.plusDays(1)).toMillis()
            countDownTimer = object : CountDownTimer(millisToDayEnd, 60_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    val now = ZonedDateTime.now(eventZoneId)
                    if (now.toLocalDate() == currentDate) {
                        currentTimePresent.value = listOf(
                            CurrentTimePresentModel(-1L, Duration.between(startDateAtTime, now).toMinutes().toInt())
                        )
                    } else {
                        cancelCountDownTimer()
                    }
                }

                // Reached at midnight, so the marker is removed when the day ends.
                override fun onFinish() {
                    cancelCountDownTimer()
                }
            }.start()
        }

    }

    /**
     * Stops the timer so its ticks no longer write to the flows after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Emits false first, then runs the download in its own CoroutineScope, not in viewModelScope.
     * If weakSelf yields null, the request is skipped or its result is dropped; otherwise the
     * result is handled on Main.
     */
    fun onDownloadSchedule() {
        viewModelScope.launch {
            _downloadScheduleResult.value = SingleEventInfo(false)

            val weakSelf by weak(this@CalendarPagerViewModel)
            CoroutineScope(SupervisorJob()).launch {
                val result = weakSelf?.repository?.downloadSchedule() ?: return@launch
                withContext(Dispatchers.Main) {
                    weakSelf?.onDownloadScheduleRequestResult(result)
                }
            }
        }
    }

    /**
     * Error gives false. Success gives true only when the response body exists and its status is
     * true. Any other status is ignored.
     */
    internal fun onDownloadScheduleRequestResult(result: Resource<StatusResponse>) {
        when (result.status) {
            is Resource.Status.Error -> {
                _downloadScheduleResult.value = SingleEventInfo(false)
            }

            is Resource.Status.Success -> {
                _downloadScheduleResult.value = SingleEventInfo(result.data?.status == true)
            }

            else -> {}
        }
    }

    /**
     * Parent of the two source collectors, so cancelling it stops both.
     */
    internal var itemsFlowListJob: Job? = null
    var pendingScrollIndexAll: SingleEventInfo<Int>? = null
        internal set
    var pendingScrollIndexDiary: SingleEventInfo<Int>? = null
        internal set
    var pendingScrollIndexOptional: SingleEventInfo<Int>? = null
        internal set
    internal var pendingScrollTimeAll: Boolean? = null
    internal var pendingScrollTimeDiary: Boolean? = null
    internal var pendingScrollTimeOptional: Boolean? = null

    /**
     * Cancels the previous pair first so sources for an older day or filter set cannot overwrite
     * newer ones. The old lists stay in place until the new collectors emit.
     */
    internal fun updateItemsRequestJobs(date: LocalDate, filterList: List<FilterItem>) {
        itemsFlowListJob?.cancel()
        itemsFlowListJob = viewModelScope.launch {
            launch {
                repository.requiredSourceList(date, filterList).collect {
                    combinedSourceRequiredList.value = it
                }
            }
            launch {
                repository.optionalSourceList(date, filterList).collect {
                    combinedSourceOptionalList.value = it
                }
            }
        }
    }

    /**
     * arguments is the Bundle passed on navigation, and create clears it after reading.
     */
    class ViewModelFactory(
        private var arguments: Bundle?,
        private val appDelegate: AppDelegate,
        private val repository: CalendarSourceRepository,
        private val dbRepository: DbRepository,
        private val user: Long
    ) : ViewModelProvider.Factory {
        /**
         * Bundle.getBoolean returns false for a missing key, so isNewMeeting is null only without
         * a bundle. getInt defaults to 0, so only a positive notification id is confirmed as read.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val bundle = arguments
            val sessionId = bundle?.getLongOptional("session")
            val meetingId = bundle?.getLongOptional("meeting")
            // On API 33 and later the typed getSerializable is used; earlier versions cast with
            // as?, so a value of another type becomes null.
            val meetingDate =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle?.getSerializable("meeting.day", LocalDate::class.java)
                else bundle?.getSerializable("meeting.day") as? LocalDate?)
            val meetingRating = bundle?.getLongOptional("meeting.rating")
            val isNewMeeting = bundle?.getBoolean("meeting.new")
            val notificationId = bundle?.getInt("notification.id") ?: 0
            if (notificationId > 0)
                SynchroManager.confirmNotificationReaded(
                    notificationId,
                    AppDelegate.instance.event?.id,
                    AppDelegate.instance.userId
                )
            val inviteSessionId = bundle?.getString("invite.session.uid")
            bundle?.getLongOptional("schedule")

            // After clearing, a later create on the same Bundle finds none of these keys, so
            // notification and invite arguments are used once.
            bundle?.clear()

            // A missing config or default tab opens the all tab.
            val defaultScheduleTab: CalendarPage? = when (appDelegate.config?.schedule?.defaultTab) {
                DefaultTabConfig.All -> CalendarPage.All
                DefaultTabConfig.Diary -> CalendarPage.Diary
                DefaultTabConfig.Optional -> CalendarPage.Optional
                else -> CalendarPage.All
            }

            val viewModel = CalendarPagerViewModel(
                appDelegate,
                repository,
                dbRepository,
                user,
                meetingId,
                meetingDate,
                meetingRating,
                sessionId,
                inviteSessionId,
                defaultScheduleTab,
                isNewMeeting
            )
            // The class check runs after the view model is built; an unrelated modelClass throws
            // IllegalArgumentException.
            if (!modelClass.isAssignableFrom(CalendarPagerViewModel::class.java)) {
                throw IllegalArgumentException("ViewModel Not Found")
            }
            return viewModel as T
        }

    }


}
