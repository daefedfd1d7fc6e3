/*
 * Drives the meeting profile screen by turning the current meeting and the wall clock into
 * StateFlow and LiveData flags for check-in, join-room, countdown and the cancel, reschedule and
 * confirm buttons. handleConfirmedStatus picks a layout from the meeting's online flag and its
 * start and end times, then arms the one shared CountDownTimer so that the state is rebuilt when
 * the next boundary passes. Broadcast-backed flows for time zone and clock changes are collected
 * in init and closed in onCleared. Cancel, confirm and check-in requests go through the lazily
 * obtained update repository while the progress counter is up, and failures reach the UI as
 * ErrorAction values.
 */
package com.teldelor.demo.meeting.profile

import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.content.DownloadRepository
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperableData
import com.teldelor.demo.tools.db.entity.helpers.ContentDetailInterface
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.ApiError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Built from the meeting passed in; the base class exposes it as favoriteObject, whose value every
 * handler reads rather than keeping its own copy.
 */
class MeetingProfileViewModel(meetingParam: MeetingDbModel) : FavoriteProfileViewModel<MeetingDbModel>(meetingParam) {


    companion object {
        internal val TAG = MeetingProfileViewModel::class.java.simpleName
    }

    /**
     * Builds the view model from the Parcelable meeting in the activity intent under
     * MeetingProfileActivity.MEETING.
     */
    class ViewModelFactory(activity: MeetingProfileActivity): ProfileViewModelFactory<MeetingDbModel, MeetingProfileViewModel>(activity) {
        override fun listViewModel(activity: BaseProfileActivity<MeetingDbModel>): MeetingProfileViewModel {
            // A missing or null extra ends in IllegalArgumentException, so the screen cannot start
            // without a meeting.
            return (activity.intent.getParcelableExtra(MeetingProfileActivity.MEETING) as MeetingDbModel?)
                ?.let { MeetingProfileViewModel(it) }
                ?: throw IllegalArgumentException("MeetingDbModel id Not Found")
        }
    }

    /**
     * One-shot results for the screen, wrapped in SingleEventInfo when posted to action.
     */
    enum class Action {
        MeetingCancelled,
        MeetingConfirmed,
        MeetingRescheduled
    }

    /**
     * Carries either a literal message or a string resource id, plus an optional callback that is
     * kept when the error is cleared.
     */
    class ErrorAction(val message: String?, val messageStringId: Int? = null, val callback: (() -> Unit)? = null)

    /**
     * The single active timer; runCountdownTimer replaces it and onCleared cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the callback of the last error dismissed through setErrorAction(null) until
     * clearErrorCallback resets it.
     */
    var errorCallback: (() -> Unit)? = null
        private set

    /**
     * Counts overlapping requests, floored at zero; inProgress changes only when the count crosses
     * zero, e.g. 0→1 emits true, 1→2 and 2→1 emit nothing, 1→0 emits false, and 0 minus 1 stays 0
     * with no emission.
     */
    var progress: Int = 0
        set(value) {
            val progressStarted = field > 0
            field = max(value, 0)
            val newValue = field > 0
            if (newValue != progressStarted) {
                _inProgress.value = newValue
            }
        }

    /**
     * Written with postValue because the repository callbacks may not run on the main thread.
     */
    internal val _action = MutableLiveData<SingleEventInfo<Action>>()
    val action: LiveData<SingleEventInfo<Action>> = _action

    private val _errorAction = MutableLiveData<ErrorAction?>()
    val errorAction: LiveData<ErrorAction?> = _errorAction.asLiveData()

    internal val _lastSuccessAccount = MutableLiveData<SingleEventInfo<String?>>()
    val lastSuccessAccount: LiveData<SingleEventInfo<String?>> = _lastSuccessAccount

    /**
     * Updated only by the progress setter.
     */
    private val _inProgress = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = _inProgress.asStateFlow()

    private val _wrongPerson = MutableLiveData<Boolean>()
    val wrongPerson: LiveData<Boolean>
        get() = _wrongPerson

    /**
     * Read from AppDelegate on first use; while it is null the repository calls below are skipped
     * by the safe calls.
     */
    private val updateRepository: RepositoryUpdate? by lazy {
        AppDelegate.instance.updateRepository
    }

    internal val _showJoinRoomDemo = MutableStateFlow(false)
    val showJoinRoomDemo: StateFlow<Boolean> = _showJoinRoomDemo.asStateFlow()

    internal val _showJoinRoom = MutableStateFlow(false)
    val showJoinRoom: StateFlow<Boolean> = _showJoinRoom.asStateFlow()

    internal val _enableJoinRoom = MutableStateFlow(false)
    val enableJoinRoom: StateFlow<Boolean> = _enableJoinRoom.asStateFlow()

    private val _showJoinRoomCountdown = MutableStateFlow(false)
    val showJoinRoomCountdown: StateFlow<Boolean> = _showJoinRoomCountdown.asStateFlow()

    internal val _countDownWeek = MutableStateFlow(0)
    val countDownWeek: StateFlow<Int> = _countDownWeek.asStateFlow()

    internal val _countDownDay = MutableStateFlow(0)
    val countDownDay: StateFlow<Int> = _countDownDay.asStateFlow()

    internal val _countDownHour = MutableStateFlow(0)
    val countDownHour: StateFlow<Int> = _countDownHour.asStateFlow()

    internal val _countDownMinute = MutableStateFlow(0)
    val countDownMinute: StateFlow<Int> = _countDownMinute.asStateFlow()

    internal val _showCheckin = MutableStateFlow(false)
    val showCheckin: StateFlow<Boolean> = _showCheckin.asStateFlow()

    private val _enableCheckin = MutableStateFlow(false)
    val enableCheckin: StateFlow<Boolean> = _enableCheckin.asStateFlow()

    private val _changeTimeZone = MutableLiveData<ZoneId>()
    val changeTimeZone: LiveData<ZoneId> = _changeTimeZone

    internal val _showCancelButton = MutableStateFlow(false)
    val showCancelButton: StateFlow<Boolean> = _showCancelButton.asStateFlow()

    internal val _showRescheduleButton = MutableStateFlow(false)
    val showRescheduleButton: StateFlow<Boolean> = _showRescheduleButton.asStateFlow()

    internal val _showConfirmButton = MutableStateFlow(false)
    val showConfirmButton: StateFlow<Boolean> = _showConfirmButton.asStateFlow()

    /**
     * Starts at the system zone and re-reads ZoneId.systemDefault() whenever the time zone
     * broadcast arrives.
     */
    private val broadcastTimeZoneFlow: ReceiverFlower<ZoneId> = ReceiverFlower(
        context = EPApplication.epApp, startValue = ZoneId.systemDefault(),
        onChange = { _ -> ZoneId.systemDefault() },
        actions = arrayOf(Intent.ACTION_TIMEZONE_CHANGED)
    )

    /**
     * Emits the current time whenever the clock or date is changed by a broadcast.
     */
    private val broadcastTimeFlow: ReceiverFlower<Long> = ReceiverFlower(
        context = EPApplication.epApp, startValue = System.currentTimeMillis(),
        onChange = { _ -> System.currentTimeMillis() },
        actions = arrayOf(Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED)
    )

    init {
        // Forwards each zone to changeTimeZone on the main-thread scope, so value is set directly
        // instead of posted.
        broadcastTimeZoneFlow.flow.onEach { zoneId ->
            _changeTimeZone.value = zoneId
        }.launchIn(viewModelScope)
        // a changed system clock invalidates the running countdowns, so the meeting state is rebuilt
        broadcastTimeFlow.flow.onEach {
            onItemCollected(favoriteObject.value)
        }.launchIn(viewModelScope)
    }

    /**
     * Runs on Dispatchers.Default and returns false, with no error, when there is no user or
     * account.
     */
    private suspend fun checkConfirmPermission() = withContext(Dispatchers.Default) {
        val user = AppDelegate.instance.user ?: return@withContext false
        val account = user.account?.account ?: return@withContext false
        // If the user is among the guests the hosts are checked, otherwise the guests; one side
        // member with memberMeetingsAllowed is enough.
        val permission = when  {
            !account.memberMeetingsAllowed -> R.string.meeting_confirm_self_permission

            // the other side of the meeting must have member meetings enabled as well
            !favoriteObject.value.run {
                (if (guests.any { it.account.id == account.id }) hosts else guests)
                    .any { it.account.memberMeetingsAllowed }
            } -> R.string.meeting_confirm_otherside_permission

            else -> null
        }
        // The error is posted rather than returned, so confirmMeeting only needs the boolean.
        permission?.let {
            setErrorAction(ErrorAction(null, it))
        }

        // permission is already non-null whenever memberMeetingsAllowed is false, so this is true
        // exactly when no error was posted.
        return@withContext account.memberMeetingsAllowed && permission == null
    }

    /**
     * Takes the scanned or given account id and raises progress; this method does not lower it
     * again.
     */
    internal fun checkInRequest(accountId: String) {
        val user = AppDelegate.instance.user
        val event = AppDelegate.instance.event
        FirebaseCrashlytics.getInstance().log("#checkinRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}; meeting: ${favoriteObject.value.id}")
        progress += 1

        updateRepository?.checkinMeeting(favoriteObject.value.id, accountId, CheckInRequestCallback(event, user, this, accountId, this.weak()))
    }

    /**
     * All decisions use milliseconds against System.currentTimeMillis() taken once at launch, so
     * the flags match that instant.
     */
    internal fun handleConfirmedStatus() {
        viewModelScope.launch {
            val meeting = favoriteObject.value
            _showJoinRoomDemo.emit(AppDelegate.instance.config?.enableMeetingDemoMode == true)

            val timeTillStart = meeting.start.toInstant().toEpochMilli() - System.currentTimeMillis()
            // Offline meetings never offer a join room; they switch from a countdown to check-in
            // once the start time passes.
            if (!meeting.isOnline) {
                _showJoinRoom.emit(false)
                _showJoinRoomDemo.emit(false)

                // Zero counts as started, so check-in appears at the exact start time and all
                // action buttons are hidden.
                if (timeTillStart <= 0L) {
                    _showCancelButton.value = false
                    _showRescheduleButton.value = false
                    _showConfirmButton.value = false
                    _showCheckin.emit(true)

                    val attendees = meeting.run  { (guests + hosts).map { it.id }.toSet() }
                    // Check-in stays enabled unless the checked-in account ids are exactly the ids
                    // of the guests and hosts, in any order.
                    val isSame = attendees == meeting.checkin.map { it.account }.toSet()
                    _enableCheckin.emit(!isSame)
                    return@launch
                }
                // Before an offline start the timer fires at the start time and reruns this
                // method, which then takes the check-in branch.
                _showCancelButton.value = true
                _showRescheduleButton.value = !AppDelegate.hideRescheduleButton
                _showConfirmButton.value = false

                _showCheckin.emit(false)
                runCountdownTimer(timeTillStart,
                    onFinish = { handleConfirmedStatus() }
                )
                return@launch
            }

            // Online meetings never show check-in.
            _showCheckin.emit(false)
            val timeTillEnd = meeting.end.toInstant().toEpochMilli() - System.currentTimeMillis()

            // Join stays visible until the end, while the countdown shows only before the start.
            _showJoinRoom.emit(timeTillEnd > 0L)
            _showJoinRoomCountdown.emit(timeTillStart > 0L)

            // This is also true once the meeting has started, because timeTillStart is then
            // negative. Join is enabled from 10 minutes before start (30 for moderators) until the
            // end, and cancel and reschedule are hidden from that point on.
            val isModerator = AppDelegate.instance.user?.account?.account?.isModerator == true
            // Example: 20 minutes before start a moderator gets join enabled and cancel hidden,
            // while any other user still sees cancel and waits until 10 minutes.
            val needStartCountdown = timeTillStart <= TimeUnit.MINUTES.toMillis(if (isModerator) 30L else 10L)
            _enableJoinRoom.value = needStartCountdown && timeTillEnd > 0L
            _showCancelButton.value = !needStartCountdown
            _showRescheduleButton.value = !needStartCountdown && !AppDelegate.hideRescheduleButton
            _showConfirmButton.value = false

            if (timeTillStart > 0L) {
                // tick on the next full minute so the countdown stays aligned with the clock
                val nextMinute = ZonedDateTime.now().plusMinutes(1).truncatedTo(ChronoUnit.MINUTES)
                // Example: at 10:41:23 nextMinute is 10:42:00 and timeDelta is about 37 000 ms,
                // after which the state is rebuilt from the meeting captured at launch.
                val timeDelta = nextMinute.toInstant().toEpochMilli() - System.currentTimeMillis()
                // Fills the week, day, hour and minute fields now instead of waiting for the first
                // timer.
                handleStartTimeTick(timeTillStart)
                runCountdownTimer(timeDelta,
                    onFinish = { onItemCollected(meeting) }
                )
                return@launch
            }

            // Once started, the only remaining boundary is the end, when join is hidden.
            if (timeTillEnd > 0L) {
                runCountdownTimer(timeTillEnd,
                    onFinish = { onFinishEndTimeCountDown() }
                )
            }
        }
    }

    /**
     * Splits the time left into whole weeks, days, hours and minutes, e.g. 14 605 minutes gives 1
     * week, 3 days, 3 hours and 25 minutes.
     */
    internal fun handleStartTimeTick(timeUntilStart: Long) {
        "handleTick($timeUntilStart)"
        // Past or zero times leave the last shown countdown untouched.
        if (timeUntilStart <= 0L) return
        viewModelScope.launch(Dispatchers.Default) {
            // Floors to whole minutes, so 59 999 ms shows as 0 minutes.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeUntilStart)
            _countDownWeek.emit((minutes / (7 * 24 * 60)).toInt())
            _countDownDay.emit((minutes / (24 * 60) % 7).toInt())
            _countDownHour.emit((minutes / 60 % 24).toInt())
            _countDownMinute.emit((minutes % 60).toInt())
        }
    }

    /**
     * Called when the end-time timer finishes; demo mode still follows the config flag.
     */
    internal fun onFinishEndTimeCountDown() {
        viewModelScope.launch {
            _showJoinRoom.emit(false)
            _showJoinRoomDemo.emit(AppDelegate.instance.config?.enableMeetingDemoMode == true)
        }
    }

    /**
     * The default onTick does nothing and a null interval equals the whole duration, so by default
     * this acts as a single delay until onFinish.
     */
    internal fun runCountdownTimer(timeUntil: Long, interval: Long? = null, onTick: ((timeUntil: Long) -> Unit)? = {}, onFinish: (() -> Unit)?) {
        // Only one timer runs at a time; a new schedule drops any pending onFinish.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeUntil, interval ?: timeUntil) {
            override fun onTick(millisUntilFinished: Long) {
                onTick?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onFinish?.invoke()
            }
        }.apply { start() }
    }

    /**
     * Analytics are sent before the request; a null reason is sent as an empty string.
     */
    fun cancelMeetingRequest(reason: String?) {
        AppDelegate.instance.sendAnalytics(AnalyticAction.Cancel, AnalyticObjectType.Meeting, favoriteObject.value.meeting.id)
        viewModelScope.launch {
            progress += 1

            // The callback holds only a weak reference, so a result arriving after the view model
            // is gone is dropped.
            val weakSelf by this@MeetingProfileViewModel.weak()
            val user = AppDelegate.instance.user
            val event = AppDelegate.instance.event

            FirebaseCrashlytics.getInstance().log("#cancelMeetingRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}; meeting: ${favoriteObject.value.meeting.id}")

            updateRepository?.cancelMeeting(
                favoriteObject.value.meeting.id,
                reason ?: ""
            ) { error ->
                val viewModel = weakSelf ?: return@cancelMeeting
                // Lowered on success and failure alike, matching the increment above.
                viewModel.progress -= 1
                if (error != null) {
                    FirebaseCrashlytics.getInstance().log("#cancelMeetingRequest failed: event: ${event?.id}; user: ${user?.accountId}; reason: $reason")
                    viewModel.setErrorAction(ErrorAction(error))
                } else {
                    _action.postValue(SingleEventInfo(Action.MeetingCancelled))
                }
            }
        }
    }

    fun clearErrorCallback() {
        errorCallback = null
    }

    /**
     * Nothing happens, not even progress, when checkConfirmPermission returns false, since it has
     * already posted the reason.
     */
    fun confirmMeeting() {
        viewModelScope.launch {
            if (!checkConfirmPermission()) return@launch
            val user = AppDelegate.instance.user
            val event = AppDelegate.instance.event
            progress += 1

            // The result is handled by ConfirmMeetingCallback, which also schedules the rating
            // reminder.
            updateRepository?.confirmMeeting(
                favoriteObject.value.id,
                ConfirmMeetingCallback(event, user, this@MeetingProfileViewModel, this@MeetingProfileViewModel.weak())
            )
        }
    }

    /**
     * The code is trimmed on Dispatchers.Default; an empty result gives the cannot-recognize error
     * and anything else is sent as the check-in account id.
     */
    fun handleBarCode(barcode: String) {
        viewModelScope.launch {
            progress += 1
            val code = withContext(Dispatchers.Default) {
                barcode.trim().takeIf { it.isNotEmpty() }
            }
            // Lowered before checkInRequest, which raises it again for the network call.
            progress -= 1
            if (code == null) {
                // Falls back to an empty string when the ApiError has no message.
                setErrorAction(ErrorAction(ApiError.cannotRecognizeScannedCode.message ?: ""))
            } else {
                checkInRequest(code)
            }
        }
    }

    /**
     * Closes both broadcast flows and stops the timer so none outlive the view model.
     */
    override fun onCleared() {
        super.onCleared()
        broadcastTimeZoneFlow.close()
        broadcastTimeFlow.close()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Without a repository an empty flow is returned, so no update is collected.
     */
    override fun requestObject(): Flow<MeetingDbModel> = repository?.meetingDetailFlow(favoriteObject.value.id) ?: flow { }

    override fun updateColors(color: Long) = Unit

    /**
     * Each collected meeting, and each clock change from init, rebuilds the visibility state in a
     * new coroutine.
     */
    override fun onItemCollected(item: MeetingDbModel) {
        viewModelScope.launch {
            applyItemVisibility(item)
        }
    }

    /**
     * Passing null dismisses the current error, and postValue allows calls from background
     * dispatchers.
     */
    fun setErrorAction(action: ErrorAction? = null) {
        // The dismissed error's callback is kept in errorCallback for the UI to run after the
        // dialog closes.
        if (action == null) errorCallback = _errorAction.value?.callback
        _errorAction.postValue(action)
    }

    fun startDownload(canDownload: Boolean) {
        val mediaInfo = favoriteObject.value.mediaInfo.firstOrNull()
        // Only the first media entry is downloaded; with no media or canDownload false nothing
        // happens.
        if (mediaInfo != null && canDownload) {
            val data = AnalyticOperableData(
                AnalyticObjectType.FileContent, mediaInfo.mediaId.toString(),
                null, mediaInfo.mediaId.toString(),
                null, mediaInfo.id.toString()
            )

            // The download id is saved with the media, as in progress (or none for a negative id).
            DownloadRepository.instance.startDownload(mediaInfo, data, MeetingProfileStartDownloadListener(mediaInfo, this.weak()))
        }
    }

}
