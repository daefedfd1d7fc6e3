/*
 * Runs the launch screen: from pending deep links, the cached events list, the logged user and
 * local sync timestamps, it decides whether to ask for start authorization, load events, let the
 * user pick an event, log in, handle an activation or reset link, download data or open the main
 * screen. Decisions go out as one-shot Action commands on action, while busy state, splash
 * visibility and the back button on login are state flows. startFlow is the usual entry point and
 * reaches chooseSelectEventFlow; assigning event runs onEventAssigned through the property setter,
 * so most paths loop back through startFlow or startDownloadFlow. progress counts pending
 * operations, and each Download action raises the Espresso idling counter that finishLoadData
 * lowers.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.tools.extension.log
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.UserLogoutCallbackContainer
import com.teldelor.demo.deeplinks.ActivationLink
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.deeplinks.DeepLinkInvite
import com.teldelor.demo.deeplinks.DeepLinkMeeting
import com.teldelor.demo.deeplinks.DeepLinkMessage
import com.teldelor.demo.deeplinks.DeepLinkParent
import com.teldelor.demo.deeplinks.DeepLinkReset
import com.teldelor.demo.deeplinks.DeepLinkUser
import com.teldelor.demo.deeplinks.DeepLinkUserAuth
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.libraries.utils.extension.getBooleanOptional
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.ApiV2Response
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The constructor flags seed the matching mutable properties. loginModeParameter's initial value
 * skips the loginMode setter, so init derives enableShowStartSplash from it itself.
 */
class LaunchViewModel(loginModeParameter: Boolean, fullScreen: Boolean, changeEventMode: Boolean, isDownloadInProgress: Boolean, backToMainMode: Boolean) : ViewModel() {

    enum class BackgroundImageState {
        Splash,
        Login,
        SelectEvent,
        Download
    }

    /**
     * Navigation commands for the launch screen, published on action wrapped in SingleEventInfo;
     * the message fields of the error cases come from a string resource id, a server message, or
     * both.
     */
    sealed class Action {
        object Download: Action()
        class Login(val user: String? = null): Action()
        class DeepLinkReset(val id: Long, val token: String, val event: Long): Action()
        class DeepLinkActivation(val id: Long, val token: String, val event: Long, val forcePassword: Boolean): Action()
        class ErrorHandleDeeplink(val messageStringId: Int?, val messageString: String?): Action()
        object LogoutInfoScreen: Action()
        object LoadEvents: Action()
        class ErrorLoadingEvents(val messageStringId: Int?, val messageString: String?): Action()
        object SelectEvent: Action()
        object StartAuthorization: Action()
        object StartMainActivity: Action()
    }

    /**
     * Reads the launch flags from the intent once; the intent is dropped after the first create,
     * so any later create builds a model with every flag false and fullScreen true.
     */
    class ViewModelFactory(
        private var intent: Intent?,
        private val isDownloadInProgress: Boolean
    ): ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A null intent or a missing extra counts as false; fullScreen is the inverse, so a
            // login start is never full screen.
            val startLogin = intent?.getBooleanOptional(LaunchActivity.TAG_START_LOGIN) == true
            val fullScreen = !startLogin
            val changeMode = intent?.getBooleanOptional(LaunchActivity.TAG_CHOOSE_EVENT) == true
            val backToMainMode = intent?.getBooleanOptional(LaunchActivity.TAG_BACK_TO_MAIN) == true
            intent = null
            if (modelClass.isAssignableFrom(LaunchViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return LaunchViewModel(startLogin, fullScreen, changeMode, isDownloadInProgress, backToMainMode) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    /**
     * Read through appDelegate on every access; startDownloadFlow reads several timestamps from it
     * in a row.
     */
    private val db: AppDatabase get() = appDelegate.dbRoom

    /**
     * Every assignment, including null or the same event again, runs onEventAssigned, which raises
     * progress and continues the launch flow, so assign only when the flow should advance.
     */
    var event: Event? = null
        internal set(value) {
            field = value
            "set event = $value".log()
            onEventAssigned(value)
        }
    /**
     * Refreshed from appDelegate in onEventAssigned and after login; checkUserAccess and
     * backFromDownload clear it, which makes later flow steps ask for login.
     */
    internal var user: User? = null
    var fullScreen: Boolean = fullScreen
    var changeEventMode: Boolean = changeEventMode
    var isDownloadInProgress: Boolean = isDownloadInProgress
    var backToMainMode: Boolean = backToMainMode
    /**
     * Set by enableFinish, and finishLoadData calls enableFinish before re-running the download
     * check.
     */
    var finish: Boolean = false
        private set
    var requestPermissionInProgress: Boolean = false
    var currentItem: Int = 0
    var playbackPosition: Long = 0
    internal val appDelegate = AppDelegate.getInstance()
    /**
     * Counter of running operations, changed only through setProgress; inProgress is true while it
     * is above zero.
     */
    internal var progress = 0
    private var preloadEventsJob: Job? = null
    private var startMainActivityJob: Job? = null
    private var eventDidSelected = false
    /**
     * Lets startFlow show the splash at most once; cleared by login mode, by change-event mode and
     * after its first use.
     */
    private var enableShowStartSplash = false
    /**
     * Guards startCountdown so that a second call while a countdown is waiting returns at once.
     */
    private var countDownIsStarted = false

    /**
     * Turning login mode on also cancels the pending start splash; turning it off leaves that flag
     * alone.
     */
    var loginMode: Boolean = loginModeParameter
        set(value) {
            "loginMode = $value".log()
            field = value
            if (value) {
                enableShowStartSplash = false
            }
        }
        get() = field

    internal val _action = MutableLiveData<SingleEventInfo<Action>>()
    val action: LiveData<SingleEventInfo<Action>> = _action

    private val _inProgress = MutableStateFlow(false)
    val inProgress = _inProgress.asStateFlow()

    private val _splashHidden = MutableStateFlow(false)
    val splashHidden = _splashHidden.asStateFlow()

    private val _enableShowBackOnLogin = MutableStateFlow(false)
    val enableShowBackOnLogin = _enableShowBackOnLogin.asStateFlow()

    /**
     * When false, startDownloadFlow does nothing at all, not even the event or login checks.
     */
    var startMainEnable = true
    internal val delay: Long = appDelegate.commonSettings.durationSplash

    /**
     * Caches both the original and the transformed images on disk, so images preloaded here are
     * reused later without a download.
     */
    val requestOptions = RequestOptions
        .diskCacheStrategyOf(DiskCacheStrategy.ALL)

    /**
     * The launched block sets progress to exactly 1 rather than adding to it, marking the screen
     * busy from the start.
     */
    init {
        enableShowStartSplash = !loginMode
        viewModelScope.launch {
            setProgress(1)
            if (changeEventMode) {
                enableShowStartSplash = false
            }
            appDelegate.stopSynchronization(StopSyncCallback(
                weak(this@LaunchViewModel),
                this@LaunchViewModel
            ))
            // The forced-update check: the server's required version, asked at every start.
            appDelegate.checkVersionManager.checkAppVersionRequest()
        }
    }

    /**
     * Picks the next launch step once events are known; a pending activation action takes
     * precedence over the stored deep link.
     */
    private fun chooseSelectEventFlow() {
        val deepLink = appDelegate.activationAction ?: appDelegate.deepLink
        val event = event
        // A deep link for another event switches to that event if the filtered list has it,
        // otherwise both pending links are dropped and a non-fatal is recorded; either way the
        // flow stops here, since the assignment continues it through onEventAssigned.
        if (deepLink != null && event != null && deepLink.eventId != event.id) {
            val eventFromDeeplinkOrSingleList = getEventByIdFromList(id = deepLink.eventId)

            if (eventFromDeeplinkOrSingleList != null) {
                changeEventMode = true
                this.event = eventFromDeeplinkOrSingleList
            } else {
                appDelegate.deepLink = null
                appDelegate.activationAction = null
                FirebaseCrashlytics.getInstance().recordException(IllegalAccessException("chooseSelectEventFlow# Event ${deepLink.eventId} in deeplink is missed"))
            }
            return
        }

        var checkedEvent: Event? = event
        if (checkedEvent == null) {
            // With no event yet, the deep link's event is tried first, then the sole event of a
            // one-entry list; with three events and no matching link nothing is chosen and
            // SelectEvent is sent.
            checkedEvent = getEventByIdFromList(id = deepLink?.eventId) ?: getEventFromSingleList()
            if (checkedEvent != null) {
                this.event = checkedEvent
                return
            }
        }

        if (checkedEvent == null) {
            _action.value = SingleEventInfo(Action.SelectEvent)
        } else if (deepLink is ActivationLink && deepLink.activationInfo == null) {
            deeplinkLoadActivation(deepLink)
        } else {
            // A meeting link for a user other than the logged one always goes through soft auth,
            // even if someone is logged in.
            if (deepLink is DeepLinkMeeting) {
                if (appDelegate.userId != deepLink.userId) {
                    startSoftAuth(deepLink.userId, deepLink.userToken, deepLink.eventId)
                    return
                }
            }
            // Without a user, login is required when the event enables start login or any deep
            // link is pending; a user link prefills its login name.
            if (user == null && (checkedEvent.config?.startLoginEnable == true || deepLink != null)) {
                if (deepLink is DeepLinkMeeting) {
                    startSoftAuth(deepLink.userId, deepLink.userToken, deepLink.eventId)
                } else {
                    val user = if (deepLink is DeepLinkUser) deepLink.userLogin else null
                    _action.value = SingleEventInfo(Action.Login(user))
                }
            } else {
                startDownloadFlow()
            }
        }
    }

    /**
     * Loads activation info for an activation or reset link, then opens the matching reset or
     * activation screen, or restarts the flow when the logged user already is the link's user.
     */
    private fun <T> deeplinkLoadActivation(deepLink: T) where T: DeepLinkParent, T: ActivationLink {
        "deeplinkLoadActivation()# $deepLink".log()
        viewModelScope.launch {
            // progress and the idling counter are raised before the IO request and lowered after
            // it, so the screen stays busy only while it runs.
            setProgress(progress + 1)
            EspressoIdlingResource.increment()
            val result = withContext(Dispatchers.IO){
                deeplinkActivationRequest(deepLink)
            }
            EspressoIdlingResource.decrement()
            setProgress(progress - 1)
            "deeplinkLoadActivation()# ApiServiceRepository().deeplinkActivation()# $result".log()
            when(val status = result.status){
                Resource.Status.Success -> {
                    val activationInfo = result.data
                    if (activationInfo != null) {
                        deepLink.activationInfo = activationInfo
                        // The loaded info is marked as requiring a new password;
                        // didChangedPassword clears this after the user sets one.
                        deepLink.activationInfo?.forcePassword = true
                        if (this@LaunchViewModel.user != null && user?.accountId == activationInfo.userId) {
                            startFlow()
                            return@launch
                        } else {
                            // Also copies the info onto the stored deep link, which may differ
                            // from this link when an activation action took precedence.
                            appDelegate.deepLink?.activationInfo = result.data
                        }
                        when (deepLink) {
                            is DeepLinkReset -> {
                                // A missing token is sent as an empty string instead of null.
                                _action.value = SingleEventInfo(Action.DeepLinkReset(
                                    id = activationInfo.userId,
                                    token = activationInfo.token ?: "",
                                    event = deepLink.eventId))
                            }
                            is DeepLinkActivation -> {
                                _action.value = SingleEventInfo(Action.DeepLinkActivation(
                                    id = activationInfo.userId,
                                    token = activationInfo.token ?: "",
                                    event = deepLink.eventId,
                                    forcePassword = activationInfo.forcePassword))
                            }
                            else -> startFlow()
                        }
                    } else {
                        startFlow()
                    }
                }
                Resource.Status.Loading -> {  }
                is Resource.Status.Error -> {
                    // On failure the stored deep link is dropped, so a restarted flow does not
                    // retry it, and an error with a retry message is shown.
                    appDelegate.deepLink = null
                    _action.value = SingleEventInfo(Action.ErrorHandleDeeplink(R.string.some_went_wrong_click, status.error.message))
                }
            }
        }
    }

    /**
     * Returns null when the list is missing, the id is null or no event has that id.
     */
    private fun getEventByIdFromList(id: Long?): Event? = appDelegate.eventsListFiltered?.find { it.id == id }

    /**
     * Gives an event only when the filtered list has exactly one entry; zero or several entries
     * give null.
     */
    private fun getEventFromSingleList(): Event? = appDelegate.eventsListFiltered?.takeIf { it.size == 1 }?.first()

    /**
     * Requests the events list only when no filtered list is cached; the callback continues the
     * flow, and with a cached list the flow restarts at once.
     */
    private fun loadEvents() {
        if (appDelegate.eventsListFiltered.isNullOrEmpty()) {
            viewModelScope.launch {
                setProgress(progress + 1)
                EspressoIdlingResource.increment()
                ApiSimpleRepository().requestEventsList(
                    app = appDelegate.commonSettings.appId,
                    language = appDelegate.locale.language,
                    callback = LoadEventsCallback(this@LaunchViewModel))
                EspressoIdlingResource.decrement()
                setProgress(progress - 1)
            }
        } else {
            startFlow()
        }
    }

    /**
     * Preloads into Glide's cache with the application context, so the load is not tied to any
     * screen; null or empty URLs are skipped.
     */
    internal fun loadImage(urlPath: String?) {
        if (!urlPath.isNullOrEmpty()) {
            "load image: $urlPath".log()
            Glide.with(EPApplication.epApp).asBitmap().load(urlPath).apply(requestOptions).preload()
        }
    }

    /**
     * Runs on each event assignment, in this order: mark busy, refresh the user, point request
     * headers at the event, update analytics, then hand over to the suspend overload.
     */
    private fun onEventAssigned(event: Event?) {
        "onEventAssignedAction(${event?.id})".log()
        setProgress(progress + 1)
        user = appDelegate.user
        val deepLink: DeepLinkUserAuth? = appDelegate.deepLink as? DeepLinkUserAuth
        FirebaseCrashlytics.getInstance()
            .log("updateEventInterceptor: ${event?.id}")
        ApiRequest.updateEventInterceptor(event = event)
        event?.let {
            AppDelegate.getInstance().analyticManager.update(eventId = event.id, userId = user?.accountId, userToken = user?.token, objectTypes = user?.objectTypes)
        }
        // A message link meant for another account, or arriving with nobody logged in, logs out
        // and restarts with soft auth for the link's user; the normal continuation is skipped.
        if (deepLink is DeepLinkMessage &&
            user?.accountId != deepLink.userId) {
            appDelegate.userLogOut {
                startSoftAuth(deepLink.userId, deepLink.userToken, deepLink.eventId)
            }
            return
        }
        viewModelScope.launch {
            onEventAssigned(event, deepLink)
        }
    }

    internal fun preloadEventsImages(list: List<Event>) {
        // Only the newest list is preloaded. This job runs in its own scope, not viewModelScope,
        // so onCleared cancels it explicitly.
        preloadEventsJob?.cancel()
        preloadEventsJob =
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                preloadImages(list = list)
            }
    }

    @JvmName("updateProgress")
    internal fun setProgress(value: Int) {
        if (value >= 0) {
            progress = value
        }
        _inProgress.value = progress > 0
    }

    /**
     * Checks whether local data for the event is complete; if so it opens the main screen,
     * otherwise it asks for a download.
     */
    internal fun startDownloadFlow() {
        viewModelScope.launch {
            "startDownloadFlow() startMainEnable: $startMainEnable".log()
            if (startMainEnable) {
                val event = event
                if (event == null) {
                    chooseSelectEventFlow()
                } else if ((event.config?.startLoginEnable == true || loginMode) && user == null){
                    _action.value = SingleEventInfo(Action.Login())
                } else {
                    // Each stored timestamp counts only if the database holds data for this event,
                    // and the user timestamp only for this user too; e.g. data for event 5 makes
                    // every timestamp for event 7 null, so Download is sent.
                    var lastCommon = db.commonLastTimestamp?.takeIf { db.event == event.id }
                    "startDownloadFlow()# lastCommon $lastCommon".log()
                    var startMain = lastCommon != null
                    var lastVisitor = db.visitorLastTimestamp?.takeIf { db.event == event.id }
                    "startDownloadFlow()# lastVisitor $lastVisitor".log()
                    startMain = startMain && lastVisitor != null

                    if (user != null) {
                        var lastUser = db.userLastTimestamp?.takeIf { (db.event == event.id && db.user == user?.accountId) }
                        "startDownloadFlow()# lastUser $lastUser".log()
                        startMain = startMain && lastUser != null
                    }
                    "startDownloadFlow()# startMain=$startMain".log()
                    if (startMain) {
                        val action: suspend () -> Unit = { updateAccountAndStartMainActivity() }
                        this@LaunchViewModel.event?.let {
                            appDelegate.setNewEvent(event = it)
                        }
                        if (user == null) {
                            // With no user, the previous session is logged out before the main
                            // screen starts; the action runs only if this model is still
                            // referenced then.
                            appDelegate.userLogOut { launchIfStillReferenced(weak(this@LaunchViewModel), action) }
                        } else action()
                    } else {
                        // Raised here and lowered in finishLoadData once the download screen
                        // reports completion.
                        EspressoIdlingResource.increment()
                        _action.value = SingleEventInfo(Action.Download)
                    }
                }
            }
        }
    }

    /**
     * Keeps user only when the server confirms access; any other outcome clears user, including
     * errors and events skipped by the multilogin rule.
     */
    internal suspend fun checkUserAccess(event: Event, container: UserLogoutCallbackContainer) {
        "checkUserAccess# event: ${event.id}, container: $container)".log()
        var needToLogout = true

        // with multilogin from config, the check only runs for multilogin events related to the container's event
        if (!appDelegate.commonSettings.useMultiloginFromConfig || (event.multilogin && event.relatedEvents?.contains(container.event) == true)) {
            val result = withContext(Dispatchers.IO) {
                checkUserAccessRequest(container, event)
            }

            when (val status = result.status) {
                Resource.Status.Loading -> {}
                Resource.Status.Success -> {
                    "checkUserAccess# checkUser request# ${result.data?.status}".log()
                    // A success whose status is false or missing also counts as no access.
                    if (result.data?.status == true) {
                        needToLogout = false
                    }
                }
                is Resource.Status.Error -> {
                    Log.e(TAG, "reloginUser(${event.id}, $container)", status.error.exception)
                }
            }
        }

        "checkUserAccess# needToLogout: $needToLogout".log()
        if (needToLogout) {
            user = null
        }
    }

    /**
     * Builds a user from the given id, token and event only when the server marks the credentials
     * valid; otherwise returns null.
     */
    internal suspend fun autoLoginUser(event: Long, id: Long, token: String): User? {
        var error: String? = null
        var result: User? = null
        val response = withContext(Dispatchers.IO) {
            checkUserCredentialsRequest(event, id, token)
        }

        when (val status = response.status) {
            Resource.Status.Loading -> {}
            Resource.Status.Success -> {
                if ((response.data as ApiV2Response?)?.data?.valid == true) {
                    result = User(accountId = id, token = token, eventId = event)
                }
                // Server errors are logged even on success, so a valid answer carrying errors
                // still returns the user.
                error = (response.data as ApiV2Response?)?.errors
            }
            is Resource.Status.Error -> {
                error = status.error.message
            }
        }

        // Only a Crashlytics breadcrumb is written; callers get no error, just a null result.
        error?.let {
            FirebaseCrashlytics.getInstance()
                .log("request for check user credentials for event: $event, id: $id has error: $it")
        }

        return result
    }

    /**
     * Without a user, clearing the event sends the flow back to event choice through the setter;
     * with a user, that user is logged out and the flow restarts.
     */
    fun backFromDownload() {
        viewModelScope.launch {
            if (user == null) {
                event = null
            } else {
                appDelegate.userLogOut { user = null; startFlow() }
            }
        }
    }

    /**
     * Leaving login mode only turns the mode off; otherwise the event is dropped only when several
     * events are available, pending links are dropped, and the flow restarts.
     */
    fun backFromLogin() {
        viewModelScope.launch {
            if (loginMode) {
                loginMode = false
            }
            else {
                if ((appDelegate.eventsListFiltered?.size ?: 0) > 1) {
                    event = null
                }
                appDelegate.deepLink = null
                appDelegate.activationAction = null
            }
            startFlow()
        }
    }

    fun didChangedPassword() {
        appDelegate.deepLink?.activationInfo?.forcePassword = false
    }

    /**
     * The event is assigned inside a coroutine, so onEventAssigned runs after this call returns.
     */
    fun didSelectEvent(selectedEvent: Event) {
        "didSelectEvent# event: $selectedEvent".log()
        viewModelScope.launch {
            eventDidSelected = true
            event = selectedEvent
        }
    }

    /** Drops a pending launch navigation, so that it is not replayed behind the hand-off. */
    fun cleanLaunchDestinationFragment() {
        _action.value = null
    }

    fun enableFinish() {
        finish = true
    }

    /**
     * Marks finish, runs the download check again, now expecting complete timestamps, and balances
     * the idling count raised when Download was sent.
     */
    fun finishLoadData() {
        enableFinish()
        startDownloadFlow()
        EspressoIdlingResource.decrement()
    }

    /**
     * The preload job lives outside viewModelScope and is cancelled here; startMainActivityJob is
     * cancelled too.
     */
    override fun onCleared() {
        super.onCleared()
        startMainActivityJob?.cancel()
        preloadEventsJob?.cancel()
        preloadEventsJob = null
    }

    /**
     * Only one collector of splashHidden is kept; a new call cancels the previous one, and the
     * current value is delivered right away, since it is a state flow.
     */
    fun onStartMainActivity() {
        viewModelScope.launch {
            startMainActivityJob?.cancel()
            startMainActivityJob = _splashHidden
                .onEach { onStartMainActivity(it) }
                .launchIn(this)
        }
    }

    /**
     * A failed video splash falls back to the timed countdown.
     */
    fun onVideoSplashError() {
        startCountdown()
    }

    /**
     * Marks start authorization as done before restarting the flow, so startFlow sees the new
     * state.
     */
    fun startAuthSuccess() {
        appDelegate.setStartAuthorized()
        startFlow()
    }

    /**
     * Waits off the main thread, then hides the splash; the guard flag is read and set on the main
     * dispatcher, so two calls cannot both pass it.
     */
    fun startCountdown() {
        viewModelScope.launch {
            if (countDownIsStarted) return@launch
            countDownIsStarted = true
            val startTime = System.currentTimeMillis()
            "$startTime# startCountdown()".log()
            withContext(Dispatchers.Default) {
                startCountdownWait()
            }
            val endTime = System.currentTimeMillis()
            countDownIsStarted = false
            _splashHidden.value = true
            "$startTime#startCountdown() $endTime".log()
        }
    }

    /**
     * Shows the splash again; setting the flow to false lets a later countdown or video end
     * trigger the main activity collector anew.
     */
    fun startDelay() {
        viewModelScope.launch {
            _splashHidden.value = false
        }
    }

    /**
     * Main decision point, in this order: start authorization, loading events when none are
     * cached, login mode, then event choice.
     */
    fun startFlow() {
        viewModelScope.launch {
            // The back button on login makes sense only when an event is set and the user could
            // pick another one.
            _enableShowBackOnLogin.value = event != null && (appDelegate.eventsListFiltered?.size ?: 0) > 1
            // The start splash is shown once: the flag is cleared before the splash flag is reset.
            if (enableShowStartSplash) {
                enableShowStartSplash = false
                _splashHidden.value = false
            }
            if (appDelegate.needStartAuthorization) {
                _action.value = SingleEventInfo(Action.StartAuthorization)
            } else if (appDelegate.eventsListFiltered.isNullOrEmpty()) {
                _action.value = SingleEventInfo(Action.LoadEvents)
                loadEvents()
            } else if (loginMode) {
                _action.value = SingleEventInfo(Action.Login())
            } else {
                chooseSelectEventFlow()
            }
        }
    }

    fun startSoftAuth(id: Long?, token: String?, event: Long) {
        viewModelScope.launch {
            startSoftAuthFlow(id, token, event)
        }
    }

    /**
     * Logs out the current user; the callback decides what the screen does next.
     */
    fun unAuthorize() {
        viewModelScope.launch {
            appDelegate.userLogOut(unAuthorizeLogoutCallback())
        }
    }

    /**
     * Re-fetches the events list and reports whether the current event is still in it.
     */
    fun updateEvents() {
        viewModelScope.launch {
            validateEvent(event = event, callback = ::updateEventsCallback)
        }
    }

    /**
     * On a result, null entries are dropped, the list is stored and its images preloaded, and
     * callback gets the matching event, or null if the event is gone or none is set.
     */
    internal suspend fun validateEvent(event: Event?, callback: (Event?, ErrorCodes?) -> Unit) {
        ApiSimpleRepository().requestEventsList(
            app = appDelegate.commonSettings.appId,
            language = appDelegate.locale.language) { result, error ->
            result?.filterNotNull()?.let {
                appDelegate.eventsList = it
                val mEvent = it.find { e -> event?.id == e.id }
                preloadEventsImages(it)
                callback(mEvent, null)
            } ?: error?.let {
                callback(null, it)
            }
        }
    }

    /**
     * Resets the playback position so a replay starts from the beginning, and hides the splash.
     */
    fun videoSplashPlayCompleted() {
        viewModelScope.launch {
            playbackPosition = 0L
            _splashHidden.value = true
        }
    }

    fun loginSuccess(userJson: String) {
        viewModelScope.launch {
            loginSuccessFlow(userJson = userJson)
        }
    }

    /**
     * Logs out any previous session first; the callback registers the new user for the current
     * event and continues with the download check.
     */
    fun loginSuccess(userJson: User.UserJson) {
        "loginSuccess# user=$userJson".log()
        appDelegate.userLogOut{
            // With no event set, nothing is registered, and startDownloadFlow falls back to event
            // choice.
            event?.let { event ->
                val id = event.id
                User(userJson, appDelegate.cryptAEAD, id).let { user ->
                    appDelegate.userLogged(user = user, event = id)
                    this.user = user
                    (appDelegate.deepLink as? DeepLinkMessage)?.userId = appDelegate.userId
                    (appDelegate.deepLink as? DeepLinkInvite)?.userId = appDelegate.userId
                    // An activation action in the login answer becomes a pending activation link
                    // for this event, which chooseSelectEventFlow prefers over the stored deep
                    // link.
                    userJson.activationAction?.let {
                        appDelegate.activationAction = DeepLinkActivation(id,
                            userJson.token,
                            userJson.accountId,
                            it,
                            null)
                    }
                }
            }
            // Runs whether or not a user was registered; with no user and login required,
            // startDownloadFlow asks for login again.
            startDownloadFlow()
        }
    }

    companion object {
        private const val TAG = "LaunchViewModel"
        private const val DebugSplashDelay: Long = 3
    }
}
