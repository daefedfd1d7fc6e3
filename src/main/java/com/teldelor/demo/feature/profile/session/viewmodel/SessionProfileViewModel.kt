/*
 * Drives the profile screen for a session or exhibitor event: it loads the item by id, works out
 * whether the user may join it, and publishes countdown and live status to the UI. Each time the
 * item is collected, onItemCollected recomputes the session state and join access, then restarts
 * the start, end and live timers. The start timer feeds week/day/hour/minute flows every minute;
 * when it ends, the end timer is started, and when that ends the state is recomputed. User actions
 * (basket, schedule, open room, rating) run in viewModelScope and report back through single-use
 * LiveData events. The three CountDownTimer fields are shared slots: each new timer cancels its
 * predecessor, and onCleared cancels all of them.
 */
package com.teldelor.demo.feature.profile.session.viewmodel

import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.BaseProfileActivity
import com.teldelor.demo.profile.FavoriteProfileViewModel
import com.teldelor.demo.profile.ProfileViewModelFactory
import com.teldelor.demo.receiver.ReceiverFlower
import com.teldelor.demo.session.viewmodel.SessionActionState
import com.teldelor.demo.session.viewmodel.SessionHandleModel
import com.teldelor.demo.tools.db.entity.helpers.ExhibitoreventDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionDbModel
import com.teldelor.demo.tools.db.entity.helpers.SessionSealedDbModel
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.helper.FavouriteState
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.demo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

/**
 * The speaker argument is stored but not read by any code in this class; showHybrid is only used
 * once, in init.
 */
class SessionProfileViewModel(
    val sessionParam: SessionSealedDbModel,
    val speaker: Long?,
    showHybrid: DeepLinkHybrid?
) : FavoriteProfileViewModel<SessionSealedDbModel>(sessionParam) {

    companion object {
        private val TAG = SessionProfileViewModel::class.java.simpleName
    }

    //region COMMON FIELDS
    private val _successBasket = MutableLiveData<SingleEventInfo<Boolean>>()
    val successBasket = _successBasket.asLiveData()

    private val _scheduleResult = MutableLiveData<SingleEventInfo<FavouriteState>>()
    val scheduleResult = _scheduleResult.asLiveData()

    /**
     * The first value of the pair is a ready text message, the second a string resource or
     * restriction message id; usually only one of them is set.
     */
    private val _errorMessage = MutableLiveData<SingleEventInfo<Pair<String?, Int?>>>()
    val errorMessage: LiveData<SingleEventInfo<Pair<String?, Int?>>> = _errorMessage

    private val updateRepository by lazy { AppDelegate.instance.updateRepository }
    //endregion

    //region TIME
    private val broadcastTimeZoneFlow = ReceiverFlower(EPApplication.epApp, ZoneId.systemDefault(),  {_, _, _ -> ZoneId.systemDefault()}, Intent.ACTION_TIMEZONE_CHANGED)
    /**
     * Both flowers are built with a starting value and a lambda that reads the current zone or
     * clock again, bound to the listed broadcast actions; startRequestData subscribes to them and
     * onCleared closes them.
     */
    private val broadcastTimeFlow = ReceiverFlower(EPApplication.epApp, System.currentTimeMillis(), {_, _, _ -> System.currentTimeMillis()}, Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED)

    private val _changeTimeZone = MutableLiveData<ZoneId>()
    val changeTimeZone: LiveData<ZoneId> = _changeTimeZone

    /**
     * True only while the session has not started yet, which is when the week/day/hour/minute
     * countdown flows are meaningful.
     */
    private val _showJoinRoomCountdown = MutableStateFlow(false)
    val showJoinRoomCountdown = _showJoinRoomCountdown.asStateFlow()

    private val _countDownWeek = MutableStateFlow(0)
    val countDownWeek = _countDownWeek.asStateFlow()

    private val _countDownDay = MutableStateFlow(0)
    val countDownDay = _countDownDay.asStateFlow()

    private val _countDownHour = MutableStateFlow(0)
    val countDownHour = _countDownHour.asStateFlow()

    private val _countDownMinute = MutableStateFlow(0)
    val countDownMinute = _countDownMinute.asStateFlow()

    /**
     * CountDownTimer is not tied to viewModelScope, so these references are the only handle for
     * cancelling them.
     */
    private var startCountDownTimer: CountDownTimer? = null
    private var endCountDownTimer: CountDownTimer? = null
    var liveCountDownTimer: CountDownTimer? = null
    private val time30Millis = TimeUnit.MINUTES.toMillis(30)
    private val time10Millis = TimeUnit.MINUTES.toMillis(10)
    private val time01Millis : Long = TimeUnit.MINUTES.toMillis(1)
    //endregion

    private val _openRoom = MutableLiveData<SingleEventInfo<Pair<Long, String?>>>()
    val openRoom: LiveData<SingleEventInfo<Pair<Long, String?>>> = _openRoom

    private val _login = MutableLiveData<SingleEventInfo<Boolean>>()
    val login: LiveData<SingleEventInfo<Boolean>> = _login

    private val _progress = MutableStateFlow(false)
    val progress = _progress.asStateFlow()

    val appDelegate = AppDelegate.instance

    private val _showHybridInfo = MutableLiveData<SingleEventInfo<DeepLinkHybrid>>()
    val showHybridInfo: LiveData<SingleEventInfo<DeepLinkHybrid>> = _showHybridInfo

    /**
     * Chosen once from the sealed type, so later config changes are not picked up; it is passed to
     * every updateSessionState call.
     */
    private val isEnableAccessToJoinDemo: Boolean = when (sessionParam) {
        is SessionDbModel -> (appDelegate.config?.enableSessionDemoMode == true)
        is ExhibitoreventDbModel -> (appDelegate.event?.exEvensConfig?.demoMode == true)
    }
    /**
     * Starts as true until setupEnableAccess runs for the first collected item; it gates
     * join-button updates and the state refresh at session start.
     */
    private var isEnableAccessToJoin = true
    private val _liveStateVisible = MutableStateFlow(false)
    val liveStateVisible = _liveStateVisible.asStateFlow()
    private val _handleSessionState = MutableStateFlow(SessionHandleModel())
    val handleSessionState = _handleSessionState.asStateFlow()

    /**
     * Read once when the ViewModel is built, so a login that happens later does not change the
     * account used for state calculation.
     */
    private val userAccount: UserAccount? = appDelegate.user?.account
    /**
     * Sessions always show tracks, while exhibitor events show them only when disableTracks is
     * explicitly false; a missing event or config hides them.
     */
    val trackVisibilityConfig: Boolean = when (sessionParam) {
        is SessionDbModel -> true
        is ExhibitoreventDbModel -> appDelegate.event?.exEvensConfig?.disableTracks == false
    }

    init {
        if (showHybrid != null) {
            _showHybridInfo.value = SingleEventInfo(showHybrid)
        }
    }

    /**
     * Called on every minute tick of the start countdown; it also re-checks the join window, and
     * it ignores times that are already zero or negative.
     */
    internal fun handleStartTimeTick(millisUntilFinished: Long) {
        if (millisUntilFinished <= 0) return

        viewModelScope.launch(Dispatchers.Main) {
            updateJoinButtonState(millisUntilFinished)
            val duration = Duration.ofMillis(millisUntilFinished)

            // Example: 9 days 5 h 30 min 20 s left gives totalDays 9, so 1 week and 2 days;
            // toHours 221 minus 216 gives 5 hours; toMinutes 13290 minus 13260 gives 30 minutes.
            // Seconds are dropped.
            val totalDays = duration.toDays()
            val weeks = totalDays.toInt() / 7
            val days = (totalDays % 7).toInt()
            val hours = (duration.toHours() - TimeUnit.DAYS.toHours(totalDays)).toInt()
            val minutes = (duration.toMinutes() - TimeUnit.HOURS.toMinutes(duration.toHours())).toInt()

            _countDownWeek.value = weeks
            _countDownDay.value = days
            _countDownHour.value = hours
            _countDownMinute.value = minutes

        }
    }

    /**
     * Does nothing when the session has already ended; otherwise it either starts the pre-start
     * countdown or, for a running session, only waits for the end.
     */
    private fun initTimer(session: SessionSealedDbModel) = viewModelScope.launch {
        if (session.end.toInstant().toEpochMilli() > ZonedDateTime.now().toInstant()
                .toEpochMilli()) {
            // Session not finished yet

            if (session.start.toInstant().toEpochMilli() > ZonedDateTime.now().toInstant()
                    .toEpochMilli()) {
                _showJoinRoomCountdown.value = true
                val now = System.currentTimeMillis()
                val timeUntilStart = session.start.toInstant().toEpochMilli().minus(now)
                handleStartTimeTick(timeUntilStart)

                // first align to the next whole minute, then tick every minute until the start
                val timeUntilMinute = ZonedDateTime.now()
                    .plusMinutes(1)
                    .truncatedTo(ChronoUnit.MINUTES)
                    .toInstant().toEpochMilli()
                    .minus(now)

                // The first timer has no interval, so it just waits for the next whole minute (for
                // example, 18 s at 10:15:42); its onFinish replaces it in the same slot with a
                // timer that ticks every minute until the start.
                startCountDownTimer(timeUntilMinute) {
                    startCountDownTimer(
                        session.start.toInstant().toEpochMilli() - System.currentTimeMillis(),
                        time01Millis,
                        onTick = { handleStartTimeTick(it) }
                    ) {
                        onFinishStartTimeCountDown()
                    }
                }
            } else {
                startEndCountdownTimer(session.end)
                _showJoinRoomCountdown.value = false
            }
        }
    }

    /**
     * Runs once the end time is reached so the action state can move to its finished form.
     */
    internal fun onFinishEndTimeCountDown() {
        viewModelScope.launch {
            updateSessionState()
        }
    }

    /**
     * The join state is refreshed only for users allowed to join; the end timer uses the latest
     * collected item, not the one the countdown began with.
     */
    internal fun onFinishStartTimeCountDown() {
        viewModelScope.launch {
            if (isEnableAccessToJoin) {
                updateSessionState()
            }

            _showJoinRoomCountdown.value = false
            startEndCountdownTimer(_favoriteObject.value.end)
        }
    }

    /**
     * Join access needs an online or hybrid item, and then either no restriction message plus a
     * logged-in user who is not an exhibitor, or the user being a speaker or moderator of this
     * item.
     */
    private fun setupEnableAccess(item: SessionSealedDbModel) {

        val haveAccessMessage = item.accessRestrictionMessage == null
        // False when no user is logged in, because the null user does not equal false.
        val isModerator = AppDelegate.instance.user?.isExhibitor == false
        val onlineSession = (item.isOnline || item.isHybrid) && haveAccessMessage && isModerator
        val otherSessionTypes = (item.isOnline || item.isHybrid) && item.isSpeakerOrModerator

        isEnableAccessToJoin = onlineSession || otherSessionTypes

    }

    /**
     * Only one start timer exists at a time, so starting a new one silently drops the previous one
     * and its callbacks; with no interval, the tick interval equals the total time.
     */
    internal fun startCountDownTimer(
        timeUntil: Long,
        timeInterval: Long? = null,
        onTick: (Long)->Unit = {},
        onFinish: ()->Unit
    ){
        startCountDownTimer?.cancel()

        startCountDownTimer = object : CountDownTimer(
            timeUntil,
            timeInterval ?: timeUntil
        ) {
            override fun onFinish() {
                onFinish.invoke()
            }
            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished)
            }
        }.apply { start() }
    }

    /**
     * A single timer that only waits for the end time; earlier end timers are cancelled first so a
     * recollected item does not end twice.
     */
    internal fun startEndCountdownTimer(time: ZonedDateTime) {
        endCountDownTimer?.cancel()

        val timeEnd = time.toInstant().toEpochMilli() - System.currentTimeMillis()

        endCountDownTimer = object : CountDownTimer(timeEnd, timeEnd) {
            override fun onFinish() {
                onFinishEndTimeCountDown()
            }

            override fun onTick(p0: Long) {}
        }
        endCountDownTimer?.start()
    }

    /**
     * Moderator accounts enter the join window 30 minutes before the start, other accounts 10
     * minutes before; with 20 minutes left only a moderator triggers an update. With no account
     * nothing changes, and inside the window every tick refreshes the state again.
     */
    private fun updateJoinButtonState(timeLeftMS: Long) {
        if (isEnableAccessToJoin) {
            var isUpdateState = false
            AppDelegate.instance.user?.account?.let {
                val timeValue = if (it.account.isModerator) time30Millis else time10Millis
                if (timeLeftMS <= timeValue) {
                    isUpdateState = true
                }
            }
            if (isUpdateState) {
                favoriteObject.value.updateJoinButtonState()
                updateSessionState()
            }

        }
    }

    /**
     * Recomputes the live flag and schedules a single timer to the next boundary (the start, then
     * the end) that calls this method again, so the flag turns on at the start and off at the end.
     */
    internal fun updateLiveState(model: SessionSealedDbModel) {
        viewModelScope.launch {
            val now = ZonedDateTime.now().toInstant().toEpochMilli()
            val sessionStart = model.start.toInstant().toEpochMilli()
            val sessionEnd = model.end.toInstant().toEpochMilli()

            // Both bounds are inclusive, so the exact start and end milliseconds count as live.
            val isLive = (now <= sessionEnd) && (sessionStart <= now)

            _liveStateVisible.value = isLive

            liveCountDownTimer?.cancel()

            // After the end neither branch runs, so no timer is left and the chain of calls stops.
            if (now < model.start.toInstant().toEpochMilli()) {
                val time = model.start.toInstant().toEpochMilli() - now
                liveCountDownTimer = object : CountDownTimer(time, time) {
                    override fun onFinish() {
                        updateLiveState(model)
                    }

                    override fun onTick(p0: Long) {}
                }
            } else if (now < model.end.toInstant().toEpochMilli()) {
                val time = model.end.toInstant().toEpochMilli() - now
                liveCountDownTimer = object : CountDownTimer(time, time) {
                    override fun onFinish() {
                        updateLiveState(model)
                    }

                    override fun onTick(p0: Long) {}
                }
            }

            liveCountDownTimer?.start()

        }
    }

    /**
     * Always works on the latest collected object and then copies its computed action state to the
     * flow observed by the UI.
     */
    internal fun updateSessionState() {
        favoriteObject.value.updateSessionState(userAccount, isEnableAccessToJoinDemo)
        _handleSessionState.value = favoriteObject.value.sessionActionState
    }

    //region COMMON LISTENERS FUNCTIONS
    fun addSessionToBasket() {
        // A restriction message blocks the basket change and is reported instead.
        viewModelScope.launch {
            if (favoriteObject.value.accessRestrictionMessage == null) {
                // Captured before the change so the callback can tell whether the item was added
                // or removed; only an add raises the success event.
                val inBasket = favoriteObject.value.isInBasket

                // The weak reference keeps the repository callback from holding on to a cleared
                // ViewModel; if the ViewModel is gone, the result is dropped.
                val selfWeak by this@SessionProfileViewModel.weak()
                val model = favoriteObject.value
                // Without an update repository the launch simply ends with no event emitted.
                model.basketChange(updateRepository ?: return@launch) { message ->
                    selfWeak?.viewModelScope?.launch {
                        if (message == null) {
                            if (!inBasket) {
                                _successBasket.value = SingleEventInfo(true)
                                updateSessionState()
                            }
                        } else {
                            _errorMessage.value = SingleEventInfo(Pair(message, null))
                        }
                    }
                }
            } else {
                _errorMessage.value = SingleEventInfo(Pair(null, favoriteObject.value.accessRestrictionMessage))
            }
        }
    }

    fun addToSchedule() {
        // Toggles the favourite flag; the callback may emit both an error message and a success
        // result, and the success one is posted last.
        viewModelScope.launch {
            val model = favoriteObject.value
            model.changeFavorite(
                !model.isFavorite,
                updateRepository
            ) { success, error, message ->
                message?.let {
                    _scheduleResult.value = SingleEventInfo(FavouriteState.Error(it))
                }
                success?.let {
                    _scheduleResult.value = SingleEventInfo(FavouriteState.Success(it))
                }
                // Only a failed change on an item in the FreePastScheduled state forces the action
                // state to be recomputed.
                if (favoriteObject.value.sessionActionState.state == SessionActionState.FreePastScheduled &&
                    success == false) {
                    updateSessionState()
                }
            }
        }
    }

    /**
     * A guest is sent to login first, and userLogged finishes the flow. A logged-in user gets the
     * room only after the price rules are met.
     */
    fun openRoom() {
        viewModelScope.launch {
            if (AppDelegate.instance.user != null) {
                val model = favoriteObject.value
                // A null price counts as free, and the 0.001 threshold keeps prices such as 0.0005
                // on the free path.
                if ((model.price ?: 0.0) > 0.001) {
                    // An unpaid item that is not yet in the basket is added to it, and the room is
                    // not opened.
                    if (!model.isInBasket && !model.isSpeakerOrModerator && model.bought == null) {
                        addSessionToBasket()
                        return@launch
                    }
                    // Being in the basket is not enough to enter: without a purchase, non-speakers
                    // get the checkout message.
                    if (model.bought == null && !model.isSpeakerOrModerator) {
                        _errorMessage.value = SingleEventInfo(Pair(null, R.string.session_need_checkout))
                        return@launch
                    }
                } else if (!model.isFavorite) {
                    changeFavorite()
                }

                // Free items reach this point after being added to favourites if needed, and paid
                // items only when bought or when the user is a speaker or moderator.
                _openRoom.value = SingleEventInfo(Pair(model.id, model.title))
            } else {
                // The progress flag stays on until userLogged clears it.
                _progress.value = true
                _login.value = SingleEventInfo(true)
            }
        }
    }

    /**
     * The rating is tied to the currently collected item id; without an update repository nothing
     * is stored.
     */
    fun saveRating(starRating: Int, note: String) {
        viewModelScope.launch {
            updateRepository?.store(
                UserSessionRatingEntity(
                    _favoriteObject.value.id,
                    starRating,
                    note,
                    false
                )
            )
        }
    }
    //endregion

    //region OVERRIDE FUNCTIONS
    override fun requestObject(): Flow<SessionSealedDbModel> {
        // The branch depends on the type of the constructor argument, but the id comes from the
        // current favourite object.
        val model = sessionParam

        // When no repository is available, the empty flow emits nothing, so onItemCollected is
        // never called.
        return when  (model) {
            is ExhibitoreventDbModel -> {
                repository?.exhibitorEvent(favoriteObject.value.id)
            }
            is SessionDbModel -> {
                repository?.session(favoriteObject.value.id)
            }
        } ?: flow {  }
    }

    /**
     * Called for each emitted item and again on every system time change; the order matters
     * because initTimer's first tick reads the access flag set by setupEnableAccess.
     */
    override fun onItemCollected(item: SessionSealedDbModel) {
        item.updateSessionState(userAccount, isEnableAccessToJoinDemo)
        _handleSessionState.value = item.sessionActionState

        setupEnableAccess(item)

        initTimer(item)
        updateLiveState(item)
    }

    /**
     * Extends the base loading with the time broadcasts: a time zone change is forwarded to the
     * UI, and a clock or date change rebuilds all timers from the current object.
     */
    override fun startRequestData() {
        super.startRequestData()

        broadcastTimeZoneFlow.flow
            .onEach { _changeTimeZone.value = it }
            .launchIn(viewModelScope)

        broadcastTimeFlow.flow
            .onEach { onItemCollected(favoriteObject.value) }
            .launchIn(viewModelScope)
    }

    /**
     * The broadcast flowers and timers live outside viewModelScope, so they are closed and
     * cancelled here by hand, which stops their callbacks from reaching a cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        broadcastTimeZoneFlow.close()
        broadcastTimeFlow.close()
        startCountDownTimer?.cancel()
        startCountDownTimer = null
        endCountDownTimer?.cancel()
        endCountDownTimer = null
        liveCountDownTimer?.cancel()
        liveCountDownTimer = null
    }
    //endregion

    fun userLogged(success: Boolean) {
        // Completes openRoom after a login: on success the item is added to favourites if needed
        // and the room event is sent, and in every case the progress flag is cleared.
        viewModelScope.launch {
            if (success && AppDelegate.instance.user != null) {
                if (!favoriteObject.value.isFavorite) {
                    changeFavorite()
                }

                _openRoom.value = SingleEventInfo(Pair(favoriteObject.value.id, favoriteObject.value.title))
            }

            _progress.value = false
        }
    }

    override fun updateColors(colors: Long){

    }

    /**
     * Builds the ViewModel from the activity intent, using the type-safe getParcelableExtra
     * overloads on API 33 and later and a cast on older versions.
     */
    class ViewModelFactory(activity: SessionProfileActivity)
        : ProfileViewModelFactory<SessionSealedDbModel, SessionProfileViewModel>(activity) {

        override fun listViewModel(activity: BaseProfileActivity<SessionSealedDbModel>): SessionProfileViewModel {
            // The speaker and hybrid extras are optional; only the session extra is required.
            activity.intent?.let { intent ->
                val model= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (intent.getParcelableExtra(SessionProfileActivity.KEY_SESSION, SessionSealedDbModel::class.java) as? SessionSealedDbModel)
                } else {
                    (intent.getParcelableExtra<Parcelable>(SessionProfileActivity.KEY_SESSION) as? SessionSealedDbModel)
                }
                if (model != null) {
                    val speaker: Long? = activity.intent?.getLongOptional(SessionProfileActivity.KEY_SPEAKER)
                    val hybrid = activity.intent?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra(SessionProfileActivity.KEY_SHOW_HYBRID, DeepLinkHybrid::class.java)
                        } else {
                            (it.getParcelableExtra<Parcelable>(SessionProfileActivity.KEY_SHOW_HYBRID) as? DeepLinkHybrid)
                        }
                    }

                    return SessionProfileViewModel(model, speaker, hybrid)
                }
            }

            // Reached when the intent is missing or the session extra is absent or of another
            // type.
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
