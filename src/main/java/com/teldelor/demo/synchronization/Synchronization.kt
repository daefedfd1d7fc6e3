/*
 * Pulls event data from a server into the local AppDatabase in three streamed feeds, common,
 * visitor and user, and reports progress and outcome through a SynchroState flow. The constructor
 * snapshots event, place, user and token from the db and builds one Retrofit service for
 * event-wide feeds and, only when a user id exists, a second one that also identifies the user.
 * task() asks AppDelegate whether the db must be reset, then runs executeTask() behind a
 * process-wide isFree flag; startFirstSynchro() calls executeTask() directly. executeTask() runs
 * the feeds in order, each in a loop keyed by a last timestamp kept in db, and parses each
 * response body inside a db transaction. Afterwards it shows new notifications and, if the db
 * still holds the same event and user, starts follow-up work.
 */
package com.teldelor.demo.synchronization

import android.content.Context
import android.util.Log
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.app.FinishActivitiesState
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.deeplinks.DeepLinkReset
import com.teldelor.demo.models.config.UpdateEventInfoStatus
import com.teldelor.demo.tools.AppStatus
import com.teldelor.demo.tools.SynchroState
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.notification.NotificationActionType
import com.teldelor.demo.notification.model.PushNotificationModel
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.extension.extendedLogD
import com.teldelor.demo.tools.json.JsonAccountsHandler
import com.teldelor.demo.tools.json.JsonCommonHandler
import com.teldelor.demo.tools.json.JsonUserDataHandler
import com.teldelor.demo.tools.json.serializer.CryptedStringEmailDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringFaxDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringPhoneDeserializer
import com.teldelor.demo.tools.json.serializer.CryptedStringWebDeserializer
import com.teldelor.demo.tools.json.serializer.ZoneIdSerializer
import com.teldelor.demo.tools.json.serializer.ZoneOffsetSerializer
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.AuthInterceptor
import com.teldelor.libraries.utils.networking.CryptedString
import com.teldelor.libraries.utils.networking.EventIdentifyInterceptor
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.UnauthorizedException
import com.teldelor.libraries.utils.networking.UserIdentifyInterceptor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import net.grandcentrix.tray.AppPreferences
import java.io.IOException
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Acts as its own CoroutineScope on the main dispatcher; its SupervisorJob keeps one failed child
 * from cancelling the others, and uncaught errors are only logged. Passing fullDb as true makes
 * the visitor feed use the endpoint that adds fulldb=true.
 */
class Synchronization internal constructor(private val mContext: Context,
                                           val db: AppDatabase,
                                           val apiUrl: String,
                                           serverAuth: String?,
                                           private val fullDb: Boolean = false
): CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
    Log.e(TAG, "CoroutineExceptionHandler", throwable)
}) {

    // Holds the per-feed timestamps under "CommonTimeStamp", "VisitorTimeStamp" and
    // "UserTimeStamp"; executeTask() copies each into db before its feed starts.
    val sharedPreferences: AppPreferences = AppPreferences(mContext)

    // Creation time appended to every log tag, so the lines of one instance can be told apart.
    private val logTimeStamp = System.currentTimeMillis()
    private var progress: Int = 0
    // Running total passed to setProgressValue(); each feed call reads it once at its start and
    // adds the handler's counts to that base.
    private var progressValue: Int = 0
    // Set only from the sync-size response; null or zero makes setProgressValue() divide by 100.
    private var maxProgress: Int? = null

    private val _progressListener = MutableStateFlow<SynchroState>(SynchroState.Unknown)

    // The same MutableStateFlow as _progressListener, so collectors see every state set here, from
    // PrepareData through Finish, TryToRepeat or UnAuthorizedAccess.
    val progressState = _progressListener

    internal val updateRepository = RepositoryUpdate(db)
    // Separate from the SupervisorJob of the scope itself; only unauthorizedAccess() uses it, by
    // cancelling it.
    private var supervisorJob = SupervisorJob()

    // These values are read once at construction and missing event and place ids become 0; later
    // checks compare the live db.event and db.user against them to spot a switch of event or user
    // during a sync.
    internal val eventId: Long = db.event ?: 0
    private val placeId: Long = db.place ?: 0
    private val userId: Long? = db.user
    private val userToken: String? = db.token
    private val userLead: Boolean? = db.isLead

    val apiService: ApiSynchronisation
    // Null when db has no user; synchroniseUserData() then returns true without making a request.
    private val apiServiceUser: ApiSynchronisation?

    init {
        val auth: AuthInterceptor? = serverAuth?.let { AuthInterceptor(it) }
        // One instance is shared by both clients, so both send the same event and place ids.
        val eventIdentify = EventIdentifyInterceptor(eventId, placeId)

        // The argument is built first, so the chain runs the event interceptor, then Chucker, then
        // the auth interceptor added below; OkHttp calls application interceptors in the order
        // they were added.
        val httpClientSync = addInterceptors(OkHttpClient.Builder()
            .addInterceptor(eventIdentify)
            .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
            .readTimeout(timeoutSocket, TimeUnit.SECONDS)
        )

        auth?.let {
            httpClientSync.addInterceptor(it)
        }

        // One Gson instance serves both services; it maps booleans, time zone types, ZonedDateTime
        // and the four CryptedString kinds through the registered adapters.
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapter(Boolean::class.java, BooleanSerializer())
            .registerTypeAdapter(ZoneOffset::class.java, ZoneOffsetSerializer())
            .registerTypeAdapter(ZoneId::class.java, ZoneIdSerializer())
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer())
            .registerTypeAdapter(CryptedString.Phone::class.java, CryptedStringPhoneDeserializer())
            .registerTypeAdapter(CryptedString.Fax::class.java, CryptedStringFaxDeserializer())
            .registerTypeAdapter(CryptedString.Email::class.java, CryptedStringEmailDeserializer())
            .registerTypeAdapter(CryptedString.Web::class.java, CryptedStringWebDeserializer())
            .create()
        val gsonFactory = GsonConverterFactory.create(gsonBuilder)

        apiService = Retrofit.Builder().client(httpClientSync.build())
            .baseUrl(apiUrl)
            .addConverterFactory(gsonFactory)
            .build()
            .create(ApiSynchronisation::class.java)

        val user = userId
        // The user client puts UserIdentifyInterceptor ahead of the event one, uses the same
        // timeouts and converter, and gets auth last when serverAuth was given.
        apiServiceUser = if (user != null) {
            val httpClientUser = addInterceptors(OkHttpClient.Builder()
                .addInterceptor(UserIdentifyInterceptor(user, userToken))
                .addInterceptor(eventIdentify)
            )
                .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
                .readTimeout(timeoutSocket, TimeUnit.SECONDS)

            auth?.let {
                httpClientUser.addInterceptor(it)
            }

            Retrofit.Builder().client(httpClientUser.build())
                .baseUrl(apiUrl)
                .addConverterFactory(gsonFactory)
                .build()
                .create(ApiSynchronisation::class.java)
        } else {
            null
        }
    }

    // Appends a Chucker interceptor that records traffic with a one-hour retention and reads every
    // response body; it goes after whatever the builder already holds.
    private fun addInterceptors(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val ext = ChuckerInterceptor.Builder(EPApplication.epApp)
            .collector(ChuckerCollector(mContext, true, RetentionManager.Period.ONE_HOUR))
            .alwaysReadResponseBody(true)
            .build()
        builder.addInterceptor(ext)
        return builder
    }

    // Runs the whole sync on Dispatchers.Default, switching to IO for each network call.
    // Unauthorized errors end in UnAuthorizedAccess, any other exception in TryToRepeat, success
    // in Finish; the notification and follow-up steps below run in every case.
    private suspend fun executeTask(language: String) {

        withContext(Dispatchers.Default) {
            var notifications: ArrayList<UserNotificationEntity>? = null

            _progressListener.value = SynchroState.PrepareData

            // The size request is made only when some feed has no timestamp in db; a failure is
            // logged and the sync goes on with maxProgress unchanged.
            if (db.commonLastTimestamp == null || db.visitorLastTimestamp == null || db.userLastTimestamp == null) {
                val response = withContext(Dispatchers.IO) {
                    try {
                        Resource.success(apiService.synchroSize(eventId))
                    } catch (e: Exception) {
                        Resource.error(e)
                    }
                }
                when (val status = response.status) {
                    is Resource.Status.Error -> {
                        Log.e("$TAG.$logTimeStamp", "request size", status.error.exception)
                        Log.e("$TAG.$logTimeStamp", response.error ?: "Something went wrong")
                    }
                    Resource.Status.Loading -> {}
                    Resource.Status.Success -> {
                        // A null size leaves maxProgress as it was.
                        response.data?.size?.let { maxProgress = it }
                    }
                }
            }

            try {
                val commonHandler = JsonCommonHandler(db, apiUrl)
                // The stored value is pushed into db first, so the loop's first read picks it up;
                // with none stored it is 0.
                var timestamp = sharedPreferences.getLong("CommonTimeStamp", 0)
                db.putCommonTime(timestamp)

                // This loop ends once db.commonLastTimestamp is non-zero before a pass, or when a
                // pass leaves it zero. With no timestamp stored, the first pass requests with 0 and
                // a second, incremental pass follows, so a full sync costs at least two requests.
                do {
                    timestamp = db.commonLastTimestamp ?: 0

                    withContext(Dispatchers.IO) {
                        synchroniseCommonData(commonHandler, timestamp, language)
                    }

                    // A feed that gives no timestamp ends the loop instead of being asked again.
                } while (timestamp == 0L && (db.commonLastTimestamp ?: 0L) != 0L)

                _progressListener.value = SynchroState.PrepareData

                timestamp = sharedPreferences.getLong("VisitorTimeStamp", 0)
                db.putVisitorTime(timestamp)
                val visitorHandler = JsonAccountsHandler(db, userId)
                // Besides the first-pass rule of the common loop, this loop also repeats while
                // synchroniseVisitors() returns true, that is while the feed reports more pages.
                // For example, with no stored timestamp the first pass asks with 0 and leaves the
                // timestamp at 5000; later passes ask with 5000 until lastPage is seen.
                do {
                    timestamp = db.visitorLastTimestamp ?: 0

                    val continueAccountSynchro = withContext(Dispatchers.IO) {
                        synchroniseVisitors(visitorHandler, timestamp, language)
                    }
                } while ((timestamp == 0L && (db.visitorLastTimestamp ?: 0L) != 0L) || continueAccountSynchro)

                // Checked only after all visitor pages are read; the throw skips the user feed and
                // lands in the UnauthorizedException branch.
                if (visitorHandler.userAccountDelete) {
                    throw UnauthorizedException("User account deleted")
                }

                val user = userId
                val token = userToken

                // The user feed needs both a user id and a token; without them notifications stay
                // null and nothing from a user handler is applied.
                if (user != null && token != null) {
                    _progressListener.value = SynchroState.PrepareData
                    val userLead = userLead ?: false
                    // A password reset's link hands on its forced steps as an activation link does.
                    val deepLink = AppDelegate.instance.deepLink.let { link -> link as? DeepLinkActivation
                        ?: (link as? DeepLinkReset)?.let { DeepLinkActivation(it.eventId, it.token, it.userId, it.activationInfo, it.userLogin) } }
                    val dataHandler = JsonUserDataHandler(db, AppDelegate.instance.scanStoreManager, eventId, placeId, user, token, userLead, deepLink)
                    // Read before putUserTime() below, so it is true only when db already held a
                    // user timestamp, that is when this is not the first user sync.
                    dataHandler.enableSendNotification = db.userLastTimestamp != null

                    timestamp = sharedPreferences.getLong("UserTimeStamp", 0)
                    db.putUserTime(timestamp)

                    do {
                        timestamp = db.userLastTimestamp ?: 0

                        withContext(Dispatchers.IO) {
                            synchroniseUserData(dataHandler, timestamp, language)
                        }

                    } while (timestamp == 0L && (db.userLastTimestamp ?: 0L) != 0L)

                    // Only values the handler produced are passed on to AppDelegate;
                    // hideRescheduleButton is assigned whatever it holds.
                    dataHandler.deepLink?.let { deepLink ->
                        AppDelegate.instance.activationAction = deepLink
                    }

                    dataHandler.vatEnabled?.let {
                        AppDelegate.instance.setVATEnable(it)
                    }

                    dataHandler.externalScannerUrl?.let {
                        AppDelegate.instance.setExternalScannerUrl(it)
                    }

                    dataHandler.externalBadgeUrl?.let {
                        AppDelegate.instance.setExternalBadgeUrl(it)
                    }

                    AppDelegate.hideRescheduleButton = dataHandler.hideRescheduleButton

                    notifications = dataHandler.notifications
                }

                _progressListener.value = SynchroState.Finish

            } catch (e: UnauthorizedException) {
                e.extendedLog("$TAG.$logTimeStamp")
                unauthorizedAccess()
            } catch (e: Exception) {
                // Any other failure, including HttpException from a feed, is logged, recorded by
                // Crashlytics and turned into the retry state.
                Log.e("$TAG.$logTimeStamp", "exception in transaction", e)
                FirebaseCrashlytics.getInstance().recordException(e)
                _progressListener.value = SynchroState.TryToRepeat
            }

            notifications?.let {
                // Launched in a fresh scope, not this object's, so it is not cancelled with it and
                // does not hold up the checks below.
                CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                    notifySynchro(it)
                }
            }

            // Follow-up work runs only if db still names the event and user this instance was
            // built for; a null userId never matches, since db.user must be non-null to get here.
            db.event?.let { eventId ->
                if (eventId == this@Synchronization.eventId) {
                    db.user?.let { userId ->
                        if (userId == this@Synchronization.userId) {
                            CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                                refreshAfterDelay()
                            }

                            // External accounts are requested only when a token was present at
                            // construction.
                            userToken?.let { token ->
                                AppDelegate.instance.scanStoreManager.requestExternalAccounts(eventId, userId, token, AppDelegate.instance.event?.isEnableScanCollocatedAccount == true)
                            }
                        }
                    }
                }
            }
        }
    }

    // Shows the new notifications the user feed brought; they are stored already, so each is only
    // shown.
    private fun notifySynchro(notifications: List<UserNotificationEntity>) {
        notifications.forEach {
            // Copies the stored fields into the push model that FCMHandler.showFromPush() takes;
            // actionType is converted from its string form.
            val model = PushNotificationModel(
                id = it.id,
                uuid = it.uuid,
                actionType = NotificationActionType.fromString(it.actionType),
                title = it.title,
                body = it.message,
                receiver = it.receiver
            )
            FCMHandler.showFromPush(model, mContext)
        }
    }

    private fun setProgress(value: Int) {
        progress = value
        _progressListener.value = SynchroState.Progress(value)
    }

    // Called by the feed handlers on the IO dispatcher while they parse; stores the raw total and
    // emits the scaled value.
    internal fun setProgressValue(value: Int) {
        progressValue = value
        // With maxProgress null or zero the divisor is 100. For example, a progressValue of 250
        // gives a progress of 2.
        setProgress(progressValue / (maxProgress?.takeIf { it != 0 } ?: 100))
    }

    // Emits UnAuthorizedAccess before telling AppDelegate to finish activities, so a collector
    // sees the state.
    private fun unauthorizedAccess() {
        _progressListener.value = SynchroState.UnAuthorizedAccess
        AppDelegate.instance.finishActivities(FinishActivitiesState.UnAuthorizedAccess)
        supervisorJob.cancel()
    }

    // Returns false only when offline; true means task() was run, even if isFree or the update
    // status kept the sync from starting.
    suspend fun startBGSynchro(): Boolean {
        if (!AppStatus.getInstance(mContext).isOnline) {
            return false
        }

        task()
        return true
    }

    // Unlike startBGSynchro(), skips updateEventInfo and the isFree guard and runs executeTask()
    // at once.
    suspend fun startFirstSynchro(): Boolean {
        if (!AppStatus.getInstance(mContext).isOnline) {
            return false
        }

        val language = AppDelegate.instance.locale.language
        executeTask(language)
        return true
    }

    // Blocks on execute(), so callers run it on an IO dispatcher as executeTask() does. A
    // non-success response throws HttpException, including 401, which ends in TryToRepeat. When db
    // holds another event, the body is closed unread and true is still returned.
    fun synchroniseCommonData(handler: JsonCommonHandler, lastTime: Long, language: String): Boolean {
        val response = apiService.commonSynchronise(lastTime, language).execute()
        // Progress base; with progressValue 300 at the start and a handler count of 50,
        // setProgressValue(350) gives 3 when maxProgress is unset.
        val progress_value = progressValue

        if (response.isSuccessful) {
            response.body()?.use { body ->
                db.event?.let { myEvent ->
                    if (myEvent == eventId) {
                        // An IOException is logged and rethrown inside the transaction, so rows
                        // written before it are rolled back and the sync ends in the retry state.
                        db.runInTransaction {
                            try {
                                body.byteStream().use { inputStream ->
                                    handler.readJsonStream(inputStream) { setProgressValue(progress_value + it) }
                                }
                            } catch (e: IOException) {
                                Log.e("$TAG.$logTimeStamp", "synchroniseCommonData -> readJson", e)
                                FirebaseCrashlytics.getInstance().recordException(e)
                                throw e
                            }
                        }
                    }
                }
            }
            // Asks for garbage collection after each successful response, whether its body was
            // parsed or skipped.
            Runtime.getRuntime().gc()
            return true
        } else {
            Log.e("$TAG.$logTimeStamp", "synchroniseCommonData -> error: ${response.errorBody()}")
            throw HttpException(response)
        }
    }

    // Returns false without a request when no user id was set; otherwise true after a parsed or
    // skipped body. Only this feed maps HTTP 401 to UnauthorizedException.
    fun synchroniseUserData(handler: JsonUserDataHandler, lastTime: Long, language: String): Boolean {
        val user = userId ?: run {
            return false
        }
        val progress_value = progressValue

        apiServiceUser?.let { service ->
            val response = service.userSyncronise(lastTime, language).execute()
            if (response.isSuccessful) {
                response.body()?.use { body ->
                    val eventData = db.event
                    val userData = db.user
                    "users-> db.event: $eventData, eventId: $eventId, db.user: $userData, userId: $user".extendedLogD("$TAG.$logTimeStamp")

                    db.event?.let { myEvent ->
                        db.user?.let { myUser ->
                            if (myEvent == eventId && myUser == user) {
                                // Written only when both event and user in db still match; an
                                // IOException here is not logged before it leaves the transaction,
                                // and executeTask() turns it into TryToRepeat.
                                db.runInTransaction {
                                    body.byteStream().use { inputStream ->
                                        handler.readJsonStream(inputStream) { setProgressValue(progress_value + it) }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                "synchroniseUserData# error: ${response.errorBody()}".extendedLogD("$TAG.$logTimeStamp")
                if (response.code() == 401) {
                    throw UnauthorizedException("${response.code()}: ${response.message()}")
                } else {
                    throw HttpException(response)
                }
            }
        }
        return true
    }

    // Sets the logged visitor id on the handler before each page, then picks the endpoint by
    // fullDb. The return value drives the paging loop in executeTask().
    fun synchroniseVisitors(handler: JsonAccountsHandler, lastTime: Long, language: String): Boolean {
        val progress_value = progressValue
        handler.setLoggedVisitorId(userId)

        var l_p = true
        val response = if (fullDb) {
            apiService.visitorSynchroniseFullDb(lastTime, language).execute()
        } else {
            apiService.visitorSynchronise(lastTime, language).execute()
        }

        if (response.isSuccessful) {
            response.body()?.use { body ->
                db.event?.let { myEvent ->
                    if (myEvent == eventId) {
                        db.runInTransaction {
                            try {
                                body.byteStream().use { inputStream ->
                                    handler.readJsonStream(inputStream) { setProgressValue(progress_value + it) }
                                }
                            } catch (e: IOException) {
                                Log.e("$TAG.$logTimeStamp", "synchroniseVisitors -> readJsonObjects", e)
                                FirebaseCrashlytics.getInstance().recordException(e)
                                throw e
                            }
                        }
                    }
                }
                // This is read after the transaction, so it reflects the page just parsed. It
                // returns false when the handler saw the last page or the event in db changed.
                l_p = !handler.lastPage && db.event == eventId
            }
            Runtime.getRuntime().gc()
        } else {
            Log.e("$TAG.$logTimeStamp", "synchroniseVisitors -> error: ${response.errorBody()}")
            throw HttpException(response)
        }
        return l_p
    }

    // Entry for background runs. The sync body is wrapped in action so AppDelegate can run it
    // after a reset or clear of the db.
    suspend fun task() {
        val language = AppDelegate.instance.locale.language

        val action: suspend () -> Unit = {
            if (isFree.compareAndSet(true, false)) {
                // isFree lives in the companion, so at most one instance runs executeTask()
                // through this path at a time; a second caller finds it false and its action does
                // nothing. The finally block resets it even when executeTask() throws.
                try {
                    executeTask(language)
                } finally {
                    isFree.set(true)
                }
            }
        }

        // Any status other than the three below runs nothing, so no sync happens.
        when (AppDelegate.instance.updateEventInfo(language)) {
            UpdateEventInfoStatus.FullResetDb -> {
                AppDelegate.instance.fullResetDatabase(this, action)
            }
            UpdateEventInfoStatus.ClearDb -> {
                AppDelegate.instance.clearDatabase(this, action)
            }
            UpdateEventInfoStatus.NoAction -> {
                action()
            }
            else -> {}
        }
    }

    // Streamed endpoints return the raw body for the Json handlers to parse as it arrives; a
    // timestamp of 0 is the first-pass request that executeTask() makes when no timestamp is
    // stored.
    interface ApiSynchronisation {

        @GET("profileappnew?getSynchronise=true")
        @Streaming
        fun commonSynchronise(@Query("timestamp") time: Long = 0, @Query("lang") lang: String): Call<ResponseBody>

        @GET("appuserdata")
        @Streaming
        fun userSyncronise(@Query("timestamp") time: Long = 0, @Query("lang") lang: String): Call<ResponseBody>

        @GET("visitors?getSynchronise=true")
        @Streaming
        fun visitorSynchronise(@Query("timestamp") time: Long = 0, @Query("lang") lang: String): Call<ResponseBody>

        /**
         * Same path as visitorSynchronise, with fulldb=true added by default.
         */
        @GET("visitors?getSynchronise=true")
        @Streaming
        fun visitorSynchroniseFullDb(@Query("timestamp") time: Long = 0, @Query("lang") lang: String, @Query("fulldb") fullDb: Boolean = true): Call<ResponseBody>

        /**
         * Suspending, so it is called straight from a coroutine; its size sets maxProgress.
         */
        @GET("app/syncsize")
        suspend fun synchroSize(@Query("event_id") event: Long): SizeResponse

        @GET("app/database")
        suspend fun getVersion(@Query("type") type: String, @Query("statkey") statkey: String, @Query("event_id") event: Long): List<VersionResponse>
    }

    data class SizeResponse(val size: Int? = null)

    data class VersionResponse(val version: String, val timestamp: String, val url: String)

    companion object {
        private const val TAG = "Synchronization"
        /**
         * Both clients use 240 seconds for connect and read timeouts.
         */
        private const val timeoutConnection = 240L
        private const val timeoutSocket = 240L

        /**
         * Shared by every instance; true means no sync started through task() is running.
         */
        var isFree = AtomicBoolean(true)
    }
}
