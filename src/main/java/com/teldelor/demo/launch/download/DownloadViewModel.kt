/*
 * Runs the first data load for an event: it decides whether a badge may be shown, then either
 * downloads a prebuilt database file or reuses the current database, and always ends in a full
 * synchronisation. Control passes from init through checkUserBadgeShowPermission and
 * selectStartProcess, then down one of two paths. One path is downloadDB, then replaceDb, then
 * startSynchronization. The other is prepareDatabase, then afterExportDatabase, then
 * importFromCache, then startSynchronization. Every stage writes the shared _currentState, and
 * synchroJob is held first by the cache import and later by the synchronization launch. The nested
 * ViewModelFactory rebuilds the event and user from shared preferences.
 */
package com.teldelor.demo.launch.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.synchronization.Synchronization
import com.teldelor.demo.tools.SynchroState
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.db.DbExportManager
import com.teldelor.libraries.utils.download.DatabaseDownloader
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.ErrorCodes
import com.teldelor.libraries.utils.networking.Resource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn

/**
 * The user may be null, and its account field is changed here when getUserAccount fetches it.
 */
class DownloadViewModel(
    val event: Event,
    val user: User?,
) : ViewModel() {

    /**
     * Holds the cache-import job or the synchronisation launch; it is cancelled when a
     * synchronisation restarts and in onCleared.
     */
    private var synchroJob: Job? = null
    /**
     * Collector of Synchronization.progressState; it is cancelled before a new synchronisation so
     * that two collectors never both write _currentState.
     */
    private var synchroStateJob: Job? = null

    /**
     * One-shot error notifications for TryToRepeat, NoInternet and UnAuthorizedAccess; the same
     * states also reach currentState.
     */
    private val _errorAction = MutableLiveData<SingleEventInfo<SynchroState>>()
    val errorAction: LiveData<SingleEventInfo<SynchroState>>
        get() = _errorAction

    private val _currentState = MutableStateFlow<SynchroState>(SynchroState.Unknown)
    val currentState: StateFlow<SynchroState> = _currentState.asStateFlow()

    /**
     * Derived from currentState: it is true for every state except Progress, and it starts true
     * because the initial state is Unknown.
     */
    private val _progressIndeterminateState = MutableStateFlow(true)
    val progressIndeterminateState: StateFlow<Boolean> = _progressIndeterminateState.asStateFlow()

    private val appDelegate = AppDelegate.instance

    private val _showBadge = MutableStateFlow(false)
    val showBadge: StateFlow<Boolean> = _showBadge.asStateFlow()

    init {
        AppDelegate.instance.analyticManager.sendTimingAnalytic("downloading")
        viewModelScope.launch {
            dtlog("init", logTag = TAG)
            // launchIn(this) starts the mirror as a child coroutine, so the steps below it run at
            // once while it keeps collecting.
            currentState.onEach {
                _progressIndeterminateState.value = it !is SynchroState.Progress
            }.launchIn(this)
            user?.let {
                dtlog("init# requestBadgeDescription", logTag = TAG)
                AppDelegate.instance.requestBadgeDescription(event.id, it.accountId, it.token)
            }
            // The badge decision is made before any data work starts; prepareDatabase runs only
            // when selectStartProcess does not choose the prebuilt download.
            checkUserBadgeShowPermission {
                selectStartProcess {
                    prepareDatabase()
                }
            }
        }
    }

    /**
     * A badge shows only if n200Config.isExternalBadge is exactly false, enableBadgeOnDownload is
     * true, a user exists, and its account is not an Owner. For example, a null n200Config gives
     * null != false, which is true, so no badge. The account is fetched only when none is cached,
     * and a failed fetch means no badge. The action runs in every case.
     */
    private suspend fun checkUserBadgeShowPermission(action: () -> Unit) {
        dtlog("checkUserBadgeShowPermission", logTag = TAG)
        _showBadge.value = when {
            event.n200Config?.isExternalBadge != false -> false
            event.config?.enableBadgeOnDownload != true -> false
            user == null -> false
            else -> {
                (user.account?.account ?: getUserAccount())
                    ?.let { account -> account.exhibitorRole != ExhibitorRole.Owner } ?: false
            }
        }
        action()
    }

    /**
     * If the database holds another event, its tables other than the excluded ones are exported to
     * cacheDir together with the current timestamps, and then the flow continues. A null stored
     * event makes the condition false and skips the export.
     */
    private fun prepareDatabase() {
        viewModelScope.launch {
            _currentState.value = SynchroState.PrepareDB
            // Another event is stored in the database: keep its data in the cache before switching
            if (appDelegate.dbRoom.event?.let { it != event.id } == true) {
                // The export callback reaches the view model only through this delegate; when it
                // yields null, the flow stops after the export.
                val weakSelf: DownloadViewModel? by weak(this@DownloadViewModel)
                DbExportManager.export(
                    destinationPath = EPApplication.epApp.cacheDir,
                    db = appDelegate.dbRoom.openHelper.writableDatabase,
                    excludeTables = listOf(
                        "scan_store",
                        "scan_product",
                        "user_%",
                        "app_system_data",
                        "room_master_table",
                        "android_metadata",
                    ),
                    fileId = getCacheDBPathName(),
                    manualValues = getTimestampAdditionalMap(),
                ) {
                    weakSelf?.afterExportDatabase()
                }
            } else {
                afterExportDatabase()
            }
        }
    }

    /**
     * setNewEvent must run before importFromCache. getCacheDBPathName reads dbRoom.event at the
     * moment it is called, so the export names its file after the event stored before the switch,
     * while the import uses whatever event setNewEvent leaves in the database.
     */
    private fun afterExportDatabase() {
        viewModelScope.launch {
            appDelegate.setNewEvent(
                event = event,
                user = user,
            )
            importFromCache()
        }
    }

    /**
     * Built from the stored event at call time: event 42 gives "event-42", and a null event gives
     * "event-null".
     */
    private fun getCacheDBPathName() = "event-${appDelegate.dbRoom.event}"
    /**
     * Extra values written beside the export. importFromCache asks for the same "timestamp.csv"
     * key and reads back "common" and "visitor".
     */
    private fun getTimestampAdditionalMap() = mapOf(
        "timestamp.csv" to mapOf(
            "common" to appDelegate.dbRoom.commonLastTimestamp.toString(),
            "visitor" to appDelegate.dbRoom.visitorLastTimestamp.toString(),
        )
    )

    /**
     * The network call runs on the IO dispatcher. Only Success with data stores a new account on
     * the user. The return value is whatever user.account holds afterwards, so Error and Loading
     * leave the earlier value, which is null when called from checkUserBadgeShowPermission.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun getUserAccount(): AccountEntity? {
        dtlog("getUserAccount# start", logTag = TAG)
        val resourceResult = withContext(Dispatchers.IO) {
            ApiServiceRepository(
                ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java)
            ).currentUserAccount()
        }
        when (val status = resourceResult.status) {
            is Resource.Status.Error -> {
                status.error.exception.extendedLog(TAG)
            }
            Resource.Status.Success -> {
                resourceResult.data?.let { accountPojo ->
                    user?.account = UserAccount(AccountEntity(accountPojo))
                }
            }
            Resource.Status.Loading -> {}
        }
        dtlog(
            "getUserAccount# finish # user: ${user?.account?.account}",
            logTag = TAG
        )
        return user?.account?.account
    }

    /** Checks again whether the badge is shown, then starts the synchronisation again. */
    fun startSynchronisationWithBadgeCheck() {
        viewModelScope.launch {
            checkUserBadgeShowPermission { startSynchronization() }
        }
    }

    /**
     * Restartable: both earlier jobs are cancelled before a new Synchronization is built. The new
     * collector and launch are children of this coroutine.
     */
    private fun startSynchronization() {
        viewModelScope.launch {
            _currentState.value = SynchroState.PrepareData
            synchroStateJob?.cancel()
            synchroJob?.cancel()
            dtlog("init Synchro event: ${appDelegate.dbRoom}", logTag = TAG)
            val synchronization = Synchronization(
                EPApplication.epApp,
                appDelegate.dbRoom,
                appDelegate.commonSettings.apiUrl,
                appDelegate.commonSettings.serverCredentials?.base64Credentials,
            )
            // Each reported state is copied to currentState. Before that, error states are also
            // raised on errorAction, and UnAuthorizedAccess logs the user out first.
            synchroStateJob = synchronization.progressState.onEach {
                dtlog("Synchro state: $it", logTag = TAG)
                when(it) {
                    SynchroState.TryToRepeat -> {
                        _errorAction.value = SingleEventInfo(SynchroState.TryToRepeat)
                    }
                    SynchroState.NoInternet -> {
                        _errorAction.value = SingleEventInfo(SynchroState.NoInternet)
                    }
                    SynchroState.UnAuthorizedAccess -> {
                        AppDelegate.instance.userLogOut()
                        _errorAction.value = SingleEventInfo(SynchroState.UnAuthorizedAccess)
                    }
                    SynchroState.Finish -> {
                        dtlog("Synchro state: Finish", logTag = TAG)
                    }
                    else -> {}
                }
                _currentState.value = it
            }.launchIn(this)

            synchroJob = launch {
                dtlog("from $TAG", logTag = TAG)
                val startResult = synchronization.startFirstSynchro()
                // A false start result is shown only as the NoInternet state, without an
                // errorAction event.
                if (!startResult) {
                    _currentState.value = SynchroState.NoInternet
                }
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
        synchroJob?.cancel()
        synchroStateJob?.cancel()
        FirebaseCrashlytics.getInstance().log("DownloadViewModel#cleared")
    }

    /**
     * Used after a prebuilt download finishes. It builds the database from the file, stores the
     * downloader's common and visitor timestamps (either may be null), stores zero for the user
     * time and the event update, rebinds the user's credentials, and then synchronises.
     */
    private fun replaceDb(
        file: File,
        commonTimestamp: Long?,
        accountsTimestamp: Long?,
    ) {
        dtlog("replaceDb# file: ${file.name}, ${commonTimestamp} - ${accountsTimestamp}", logTag = TAG)
        viewModelScope.launch {
            appDelegate.createDbFomAssets(event.id, event.placeId, user, file)
            dtlog("init Synchro event: ${appDelegate.dbRoom}", logTag = TAG)
            appDelegate.dbRoom.putCommonTime(commonTimestamp)
            dtlog(": replaceDb()", logTag = TAG)
            appDelegate.dbRoom.putVisitorTime(accountsTimestamp)
            appDelegate.dbRoom.putUserTime(0)
            appDelegate.dbRoom.updateEvent(event.id, 0)
            appDelegate.dbRoom.updateUser(user?.accountId, user?.token)

            startSynchronization()
        }
    }

    /**
     * The two progress lambdas share maxProgressValue. Percent is it * 100 / max in Long
     * arithmetic, so 250 of 1000 gives 25. Timestamps are restored only on success and only when
     * both parse as Long. Synchronisation starts whether or not the import succeeded.
     */
    private fun importFromCache() {
        var maxProgressValue = 0L

        synchroJob =
            DbExportManager.import(
                sourceDir = EPApplication.epApp.cacheDir,
                db = appDelegate.dbRoom.openHelper.writableDatabase,
                fileId = getCacheDBPathName(),
                manualValues = getTimestampAdditionalMap().keys.toList(),
                progressMaxValue = {
                    maxProgressValue = it
                    _currentState.value = SynchroState.Progress(0)
                },
                progressListener = {
                    val progressValue = (it * 100 / maxProgressValue).toInt()
                    _currentState.value = SynchroState.Progress(progressValue)
                },
                callback = { success, timestamps ->
                    if (success) {
                        timestamps["timestamp.csv"]?.let {
                            val commonTimestamp = it["common"]?.toLongOrNull()
                            val accountsTimestamp = it["visitor"]?.toLongOrNull()
                            if (commonTimestamp != null && accountsTimestamp != null) {
                                appDelegate.dbRoom.putCommonTime(commonTimestamp)
                                dtlog(": importFromCache()", logTag = TAG)
                                appDelegate.dbRoom.putVisitorTime(accountsTimestamp)
                            }
                        }
                    }
                    startSynchronization()
                }
            )
    }

    /**
     * The prebuilt database is used only when the event config asks for it; otherwise the given
     * action runs.
     */
    private fun selectStartProcess(
        action: () -> Unit,
    ) {
        dtlog("selectStartProcess", logTag = TAG)
        val downloadPath = EPApplication.epApp.filesDir
        when {
            event.config?.prePopulatedDataBase == true && downloadPath != null -> {
                downloadDB(downloadPath)
            }
            else -> action()
        }
    }

    /**
     * Maps each downloader stage to a SynchroState. The download file name comes from the event
     * id, so event 7 gives "expo_7_db".
     */
    private fun downloadDB(
        file: File
    ) {
        viewModelScope.launch {
            val downloader = DatabaseDownloader(
                event.id,
                appDelegate.dbRoom.openHelper.readableDatabase.version,
                appDelegate.commonSettings.apiUrl,
                file,
                "expo_${event.id}_db",
                AppDelegate.instance.commonSettings.serverCredentials?.base64Credentials
            )
            downloader.downloadListener.onEach { progress ->
                _currentState.value = when (progress) {
                    is DatabaseDownloader.Progress.None -> SynchroState.PrepareData
                    is DatabaseDownloader.Progress.Error -> {
                        // A general error abandons the download and falls back to a normal
                        // synchronisation through cancelDbDownloading.
                        cancelDbDownloading(downloader)
                        SynchroState.PrepareData
                    }
                    is DatabaseDownloader.Progress.DownloadError -> {
                        // Connection loss and socket timeouts keep the downloader and only ask the
                        // UI to retry. Any other download error falls back like a general error.
                        when (progress.errorCode) {
                            is ErrorCodes.NoConnection, is ErrorCodes.SocketTimeOut -> {
                                _errorAction.value = SingleEventInfo(SynchroState.TryToRepeat)
                            }
                            else -> {
                                cancelDbDownloading(downloader)
                            }
                        }
                        SynchroState.TryToRepeat
                    }
                    is DatabaseDownloader.Progress.ProgressDownload -> {
                        SynchroState.Progress(progress.percent)
                    }
                    is DatabaseDownloader.Progress.DownloadFinished -> SynchroState.PrepareData
                    is DatabaseDownloader.Progress.Unpacking -> {
                        SynchroState.Progress(progress.percent)
                    }
                    is DatabaseDownloader.Progress.Finished -> {
                        // The downloader is read for its timestamps before cancel is called.
                        replaceDb(
                            progress.file,
                            downloader.commonTimestamp,
                            downloader.accountsTimestamp
                        )
                        downloader.cancel()
                        SynchroState.PrepareData
                    }
                }
            }.launchIn(this)
        }
    }

    /**
     * Fallback path: it switches to the event and synchronises directly, skipping the cache export
     * and import that prepareDatabase performs.
     */
    private fun cancelDbDownloading(
        downloader: DatabaseDownloader
    ) {
        viewModelScope.launch {
            downloader.cancel()
            appDelegate.setNewEvent(event, user)
            startSynchronization()
        }
    }

    /**
     * A missing or unparseable event throws IllegalStateException. Unreadable user JSON, including
     * an OutOfMemoryError while parsing, yields a null user.
     */
    class ViewModelFactory() : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val prefs = AppDelegate.instance.sharedPreferences
            val event = prefs.getString("DownloadDataFragment.fragment.event")
                ?.let { Event.parseEvent(it) }
                ?: throw IllegalStateException("missed event")
            val sharedPreferenceUser = prefs.getString("DownloadDataFragment.fragment.user")?.let {
                val userJson: User.UserJson? = try {
                    Gson().fromJson(it, object: TypeToken<User.UserJson>() {}.type)
                } catch (e: Exception) {
                    null
                } catch (e: OutOfMemoryError) {
                    null
                }
                userJson?.let { user ->
                    User(user, AppDelegate.instance.cryptAEAD, eventId = event.id)
                }
            }
            FirebaseCrashlytics.getInstance().log("DownloadViewModel#ViewModelFactory#create# ${event.id}, ${sharedPreferenceUser?.accountId}")
            // The view model is built, and its init work launched, before modelClass is checked.
            val typedModel = DownloadViewModel(event, sharedPreferenceUser)
            return if (modelClass.isAssignableFrom(DownloadViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                typedModel as T
            } else {
                throw IllegalArgumentException("ViewModel Not Found")
            }
        }
    }

    companion object {
        val TAG: String = DownloadViewModel::class.java.simpleName
    }
}
