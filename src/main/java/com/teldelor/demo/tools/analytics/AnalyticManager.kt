/*
 * Records user analytics for one app and moves it to a backend by two paths. Action records are
 * saved in a local database, a periodic WorkManager job is scheduled, and infoForSend and remove
 * hand stored rows out and drop them. Screen-timing and notification records are stored and then
 * pushed over a socket supplied through setSocketService, and each one stays stored until the
 * socket reports its uuid as delivered. One process-wide instance comes from the companion's
 * invoke, which wires the database, an AEAD primitive, two Retrofit services sharing one OkHttp
 * client and the periodic job, and starts an IP and country lookup. Session values set through
 * update are stamped onto every record built afterwards.
 */
package com.teldelor.demo.tools.analytics

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.tools.analytics.db.AnalyticDatabase
import com.teldelor.demo.tools.analytics.db.AnalyticEntity
import com.teldelor.demo.tools.analytics.db.AnalyticTimingEntity
import com.teldelor.demo.tools.analytics.db.DbRepository
import com.teldelor.demo.tools.analytics.db.DbRepositoryImpl
import com.teldelor.demo.tools.analytics.db.TimingEntityType
import com.teldelor.demo.tools.analytics.network.AnalyticApi
import com.teldelor.demo.tools.analytics.network.AnalyticWorker
import com.teldelor.demo.tools.analytics.network.IpApi
import com.teldelor.demo.tools.analytics.network.IpInfoEntity
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketMessage
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketResponseInterface
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketSendInterface
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.libraries.utils.json.BooleanInt
import com.teldelor.libraries.utils.json.BooleanIntSerializer
import com.teldelor.libraries.utils.json.BooleanSerializer
import com.teldelor.libraries.utils.networking.CryptedString
import com.teldelor.libraries.utils.networking.Resource
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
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
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.MissingResourceException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * The constructor is private, so instances come only from the companion's invoke. The default
 * exceptionHandler logs any uncaught coroutine failure together with its context instead of
 * letting it crash the process.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class AnalyticManager private constructor(
    context: Context,
    val deviceUUID: String,
    url: String,
    private val appId: Int,
    userAgent: String,
    private var firebaseExceptionListener: FirebaseExceptionListener?,
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { coroutineContext, exception ->
        exception.extendedLog(TAG, "coroutineContext: $coroutineContext")
    },
) : CoroutineScope, AnalyticSocketResponseInterface {
    // With a SupervisorJob, one failing launch cancels neither its siblings nor the scope. Bodies
    // start on Dispatchers.Default and switch to contextIO for database and network work.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + exceptionHandler)
    // Because the scope's context is exposed here, every launch and launchIn(this) in this class
    // runs in that supervised scope.
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Set and replaced only by setSocketService. While it is null, sends are skipped and timing
    // records wait in the database for the next connect.
    private var socketHandler: AnalyticSocketSendInterface? = null
    // Collectors of the current socket's flows, kept so that attaching another socket can cancel
    // the old ones first.
    private var socketStateJob: Job? = null
    private var socketInfoJob: Job? = null

    // Session values copied into each record as it is built. Action records read them when the
    // launched coroutine runs, while timing records read them at the moment sendTimingAnalytic is
    // called.
    var event: Long? = null
    var account: Long? = null
    var token: CryptedString.Token? = null
    var accountTypes: ObjectTypes? = null

    // The database is built from appId and deviceUUID, and the repository wraps it for every read
    // and write below.
    internal val db = AnalyticDatabase.invoke(context, appId, deviceUUID)
    val repository: DbRepository = DbRepositoryImpl(db)
    // This is null when key setup fails (see generateAEAD), so anything that uses it must handle
    // null.
    internal val cryptAEAD = this.generateAEAD(context)

    private val contextDefault: CoroutineContext = Dispatchers.Default + exceptionHandler
    internal val contextIO: CoroutineContext = Dispatchers.IO + exceptionHandler

    private val gson = GsonBuilder()
        .registerTypeAdapter(BooleanInt::class.java, BooleanIntSerializer())
        .create()

    // Runs every 20 minutes, only while the battery is not low, and passes appId to the worker as
    // "app.id". After a failure, retries wait 5 minutes at first and the wait grows exponentially.
    private val periodicWorkRequest =
        PeriodicWorkRequestBuilder<AnalyticWorker>(20, TimeUnit.MINUTES).setConstraints(
            Constraints.Builder().setRequiresBatteryNotLow(true).build()
        ).setInputData(
            Data.Builder().putInt("app.id", appId).build()
        ).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES).build()

    // Holds the last successful IP lookup. It stays null until updateIpInfo succeeds, and a later
    // failed lookup keeps the previous value.
    private val _ipInfo = MutableStateFlow<IpInfoEntity?>(null)
    val ipInfo = _ipInfo.asStateFlow()

    val apiService: AnalyticApi
    val ipApiService: IpApi
    private val workManager: WorkManager
    private val workInfo: LiveData<WorkInfo>

    // The screen the user is on and the time, in epoch seconds, they arrived there; together they
    // become the start of the next timing record. Both are read and advanced only under this
    // object's monitor in sendTimingAnalytic.
    private var lastTimingSource: String
    private var lastTimingInfoTime: Long

    // Registers Tink's AEAD support, loads or creates the keyset and returns its primitive. IO and
    // security errors are logged and turn into null, so construction still completes.
    private fun generateAEAD(context: Context): Aead? {
        try {
            AeadConfig.register()
            val keysetHandle = getOrGenerateNewKeysetHandle(context);
            return keysetHandle?.getPrimitive(Aead::class.java)
        } catch (e: IOException) {
            Log.e(TAG, "init crypto config", e)
        } catch (e: GeneralSecurityException) {
            Log.e(TAG, "init crypto config", e)
        }
        return null
    }

    init {
        // Captured HTTP traffic is kept for one hour, and response bodies are always read so they
        // are recorded even when the caller does not consume them.
        val chuckerInterceptor = ChuckerInterceptor.Builder(context)
            .collector(
                ChuckerCollector(
                    context,
                    true,
                    RetentionManager.Period.ONE_HOUR
                )
            )
            .alwaysReadResponseBody(true)
            .build()
        // The network interceptor replaces any User-Agent with the given one on every request
        // actually sent. Connect and read timeouts are 30 seconds each.
        val httpClient =
            OkHttpClient.Builder()
                .addNetworkInterceptor { chain ->
                    val request = chain.request()
                    request.newBuilder()
                        .header("User-Agent", userAgent)
                        .build().run(chain::proceed)
                }
                .addInterceptor(chuckerInterceptor)
                .connectTimeout(timeoutConnection, TimeUnit.SECONDS)
                .readTimeout(timeoutSocket, TimeUnit.SECONDS)
                .build()
        // The analytics API decodes Booleans with BooleanSerializer. The IP service below shares
        // the same client but uses plain Gson.
        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(url)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapter(
                        Boolean::class.java,
                        BooleanSerializer()
                    ).create()
                )
            ).build()
        // IP_API_URL is a getter, so the property is read once here, when the instance is built.
        val retrofitIp = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(IP_API_URL)
            .addConverterFactory(GsonConverterFactory.create()).build()
        apiService = retrofit.create(AnalyticApi::class.java)
        ipApiService = retrofitIp.create(IpApi::class.java)
        workManager = WorkManager.getInstance(context)
        // With UPDATE, an already enqueued job with the same unique name is updated with this
        // request rather than a second one being added, so repeated construction across launches
        // does not stack jobs.
        workManager.enqueueUniquePeriodicWork(
            WorkName,
            ExistingPeriodicWorkPolicy.UPDATE,
            periodicWorkRequest
        )
        workInfo = workManager.getWorkInfoByIdLiveData(periodicWorkRequest.id)
        // Launched in a new scope built from contextDefault rather than as a child of scope, so
        // cancelling scope does not stop this lookup. Failures still reach exceptionHandler.
        CoroutineScope(contextDefault).launch {
            updateIpInfo()
        }
        // If the instance is created at 1000 seconds, the first timing record covers "/" from 1000
        // to the first destination's arrival time.
        lastTimingInfoTime = System.currentTimeMillis() / 1000
        lastTimingSource = "/"
    }

    private fun getResponseHandler(): ResponseHandler = ResponseHandler()

    // Runs when the socket confirms delivery of a timing record. Deleting the row by uuid keeps it
    // from being resent on the next reconnect.
    private suspend fun handleAnalyticResponse(uuid: String) {
        Log.d(TAG, "#check notification#handleAnalyticResponse# uuid: $uuid")
        withContext(contextIO) {
            repository.deleteTiming(uuid)
        }
    }

    // Runs after every reconnect and sends each record still returned by timingToSend again with
    // appId. If the socket was cleared by then, nothing is sent and the rows stay stored.
    private suspend fun resendInfoToSocket() {
        withContext(contextIO) {
            repository.timingToSend()
        }.forEach {
            Log.d(TAG, "resendInfoToSocket# entity: $it")
            socketHandler?.sendAnalyticInfo(AnalyticSocketMessage(it, appId))
        }
    }

    // The record is stored before it is sent. If no socket is attached, or no confirmation
    // arrives, resendInfoToSocket picks it up after the next connect, until handleAnalyticResponse
    // deletes it.
    private suspend fun sendInfoToSocket(entity: AnalyticTimingEntity) {
        Log.d(TAG, "#check notification#sendInfoToSocket# entity: $entity")
        withContext(contextIO) {
            repository.addTiming(entity)
        }
        socketHandler?.sendAnalyticInfo(AnalyticSocketMessage(entity, appId)) ?: return
    }

    // The ids of exactly the rows returned by info(false) are passed to updatePrepared before the
    // list is returned, so the caller gets the same rows that were marked. An empty result gives
    // an empty list and an empty id list.
    suspend fun infoForSend(): List<AnalyticEntity> {
        val info = withContext(contextIO) {
            repository.info(false)
        }
        withContext(contextIO) {
            repository.updatePrepared(info.map { it.id })
        }
        return info
    }

    // Fire-and-forget: the call returns before the rows are deleted.
    fun remove(list: List<Long>) {
        launch {
            Log.d(TAG, "remove($list)")
            withContext(contextIO) {
                repository.removeItemsByIdList(list)
            }
        }
    }

    // The entity is built inside the coroutine, so account, token, event and types are whatever is
    // current when it runs. The object id is stored as text.
    fun saveSponsorAnalytics(action: AnalyticAction, id: Long, place: AnalyticSponsorPlace) {
        Log.d(TAG, "saveSponsorAnalytics($action, $id, $place)")
        launch {
            FirebaseCrashlytics.getInstance().log("info: $action, $id, $place")
            val entity = AnalyticEntity(
                accountId = account,
                accountKey = token,
                eventId = event,
                eventObjectTypes = accountTypes,
                data = AnalyticSponsorActionItem(
                    action = action,
                    actionPlace = place,
                    idObject = id.toString(),
                    deviceId = deviceUUID,
                )
            )
            Log.d(TAG, "AnalyticEntity: $entity")
            FirebaseCrashlytics.getInstance().log("save action item: $entity")
            withContext(contextIO) {
                repository.saveInfo(entity)
            }
        }
    }

    // The Crashlytics breadcrumb is logged synchronously, and the record itself is built and saved
    // later in the launched coroutine.
    fun sendAnalytics(infoObject: AnalyticSourceData, additionalType: String? = null) {
        Log.d(TAG, "sendAnalytics(infoObject: '$infoObject'\n\tadditionalType: '$additionalType')")
        FirebaseCrashlytics.getInstance()
            .log("infoObject: '$infoObject', additionalType: '$additionalType'")
        launch {
            // The country code and IP come from ipInfo as it stands when the coroutine runs, and
            // both are null until a lookup has succeeded.
            val countryCode: String?
            val ip: String?
            ipInfo.value.let { item ->
                countryCode = item?.countryCode
                ip = item?.ip
            }
            // For objectSource, additionalType wins: "banner" gives "banner". When it is null, the
            // value falls back to the description of additionalObjectTypes, or null if both are
            // missing. objectExhibitor is false when additionalObjectTypes or its exhibitor is
            // null.
            val entity = AnalyticEntity(
                accountId = account,
                accountKey = token,
                eventId = event,
                eventObjectTypes = accountTypes,
                data = AnalyticActionItem(
                    action = infoObject.action,
                    deviceId = deviceUUID,
                    objectType = infoObject.objectType,
                    objectId = infoObject.elementId,
                    objectAdditionalID = infoObject.additionalId,
                    analyticData = AnalyticActionItem.AnalyticData(
                        infoObject.additionalObjectTypes,
                        countryCode,
                        ip
                    ),
                    objectSource = additionalType ?: infoObject.additionalObjectTypes?.objectTypeDescription,
                    objectExhibitor = infoObject.additionalObjectTypes?.exhibitor ?: false,
                )
            )
            Log.d(TAG, "AnalyticEntity: $entity")
            FirebaseCrashlytics.getInstance().log("save action item: $entity")
            withContext(contextIO) {
                repository.saveInfo(entity)
            }
        }
    }

    // A notification record has no source or destination and zero times. It leaves
    // lastTimingSource and lastTimingInfoTime untouched, so the screen-timing chain continues
    // unbroken, and it takes the same store-then-send path.
    fun sendNotificationAnalytic(notifyId: Int) {
        launch {
            Log.d(TAG, "source: $lastTimingSource, notifyId: $notifyId")
            sendInfoToSocket(
                AnalyticTimingEntity(
                    uuid = UUID.randomUUID().toString(),
                    source = null,
                    destination = null,
                    dateTimeBegin = 0,
                    dateTimeEnd = 0,
                    eventId = event,
                    accountId = account,
                    deviceId = deviceUUID,
                    type = TimingEntityType.Notification,
                    notifyId = notifyId,
                )
            )
        }
    }

    // Does nothing when the object gives no timing name.
    fun sendTimingAnalytic(destination: AnalyticsTimingInfoInterface) {
        destination.timingAnalyticName?.let { sendTimingAnalytic(it) }
    }

    // Builds one record per change of screen. For example, if the last screen was "/" at 1000 and
    // "main" arrives at 1045, the record is "/"→"main" from 1000 to 1045, and then "main" at 1045
    // becomes the last screen. Another "main" at 1060 returns with no record and no time change,
    // so a following "chat_list" at 1100 records "main" from 1045 to 1100.
    fun sendTimingAnalytic(destination: String) {
        Log.d(TAG, "sendTimingAnalytic#destination: $destination")
        // Locks the same monitor as setSocketService, so concurrent calls read and advance the
        // source and time pair as one step.
        val timingEntity = synchronized(this) {
            if (lastTimingSource == destination) return;
            val now = System.currentTimeMillis() / 1000
            Log.d(TAG, "source: $lastTimingSource, destination: $destination")
            val timingEntity = AnalyticTimingEntity(
                uuid = UUID.randomUUID().toString(),
                source = lastTimingSource,
                destination = destination,
                dateTimeBegin = lastTimingInfoTime,
                dateTimeEnd = now,
                eventId = event,
                accountId = account,
                deviceId = deviceUUID,
                type = TimingEntityType.Ordinal,
            )
            lastTimingSource = destination
            lastTimingInfoTime = now
            timingEntity
        }
        // Sending happens outside the lock. Concurrent calls may reach the socket in any order,
        // but each record already carries its own times.
        launch {
            sendInfoToSocket(timingEntity)
        }
    }

    // The old collectors are cancelled before new ones start, so at most one pair is listening at
    // a time. Passing null clears the handler and leaves both jobs null.
    @Synchronized
    override fun setSocketService(service: AnalyticSocketSendInterface?) {
        socketHandler = service
        socketStateJob?.cancel()
        socketStateJob = service?.onSocketChangeConnectState
            ?.onEach {
                Log.d(TAG, "onSocketChangeConnectState# $it")
                // Only a change to connected (true) triggers a resend; disconnects are just
                // logged.
                if (it) {
                    resendInfoToSocket()
                }
            }?.launchIn(this)
        socketInfoJob?.cancel()
        socketInfoJob = service?.onAnalyticInfoSuccess
            ?.onEach {
                Log.d(TAG, "#check notification#onAnalyticInfoSuccess# $it")
                if (it != null) {
                    handleAnalyticResponse(it)
                }
            }?.launchIn(this)
    }

    // A CryptedString.Token is built even when userToken is null. The new values affect only
    // records built after this call.
    fun update(eventId: Long?, userId: Long?, userToken: String?, objectTypes: ObjectTypes?) {
        Log.d(TAG, "update# event: $eventId, account: $userId, accountTypes: $objectTypes")
        this.event = eventId
        this.account = userId
        this.token = CryptedString.Token(userToken)
        this.accountTypes = objectTypes
    }

    // The request runs on IO, and only a successful response whose body status is Success replaces
    // ipInfo. A body status of Fail is passed to the listener as a MissingResourceException with
    // TAG and "ip-api". HTTP errors and any other status are dropped without a log.
    suspend fun updateIpInfo() {
        val res = withContext(contextIO) {
            getResponseHandler().handleRequest {
                ipApiService.getIpInfo()
            }
        }
        when (res.status) {
            Resource.Status.Success -> {
                res.data?.let {
                    when (it.status) {
                        IpInfoEntity.Status.Success -> {
                            Log.d(TAG, "ifInfo: $it")
                            _ipInfo.value = it
                        }

                        IpInfoEntity.Status.Fail -> {
                            Log.e(TAG, "if-api error: ${it.message}")
                            firebaseExceptionListener?.onFirebaseException(
                                MissingResourceException(
                                    it.message, TAG, "ip-api"
                                )
                            )
                        }

                        else -> {}
                    }
                }
            }

            is Resource.Status.Error -> {}
            else -> {}
        }
    }

    fun updateObjectTypes(types: ObjectTypes?) {
        Log.d(TAG, "updateObjectTypes# types: $types")
        accountTypes = types
    }

    // Turns an AnalyticOperable's description into AnalyticSourceData. Since no additionalType is
    // given, objectSource comes only from additionalObjectTypes.
    fun sendAnalytics(action: AnalyticAction, infoObject: AnalyticOperable) {
        Log.d(TAG, "sendAnalytics# action: $action, infoObject: $infoObject")
        val d = infoObject.analyticDescriptionData
        sendAnalytics(
            AnalyticSourceData(
                action = action,
                objectType = d.objectType,
                elementId = d.elementId,
                objectTypes = d.elementObjectTypes,
                additionalId = d.additionalId,
                additionalObjectTypes = d.additionalObjectTypes
            )
        )
    }

    companion object {
        /**
         * Used for every log in this class and as the class name in the MissingResourceException.
         */
        internal val TAG = AnalyticManager::class.java.simpleName

        /**
         * Holds the single instance; it is written only under LOCK in invoke.
         */
        @Volatile
        internal var instance: AnalyticManager? = null
        private val LOCK = Any()

        private const val timeoutSocket = 30L
        private const val timeoutConnection = 30L

        private const val WorkName = "AnalyticManager send analytics"
        // The setting ipApiUrl (assets/app.properties) points the lookup at another host.
        private val IP_API_URL get() = EPApplication.epApp.getProperty("ipApiUrl") ?: "http://ip-api.com"

        private const val TINK_KEYSET_NAME = "Analytic_app_keyset"
        private const val PREF_FILE_NAME = "Analytic_app_pref"
        private const val MASTER_KEY_URI = "android-keystore://Analytic_app_master_key"

        /**
         * Tink stores the keyset in the PREF_FILE_NAME shared preferences under TINK_KEYSET_NAME,
         * encrypted by the Android Keystore master key at MASTER_KEY_URI. A new AES-256-GCM keyset
         * is generated only when none is stored.
         */
        @Throws(IOException::class, GeneralSecurityException::class)
        private fun getOrGenerateNewKeysetHandle(context: Context): KeysetHandle? {
            return AndroidKeysetManager.Builder()
                .withSharedPref(context, TINK_KEYSET_NAME, PREF_FILE_NAME)
                .withKeyTemplate(AesGcmKeyManager.aes256GcmTemplate())
                .withMasterKeyUri(MASTER_KEY_URI)
                .build()
                .keysetHandle
        }

        /**
         * The first call builds the manager, using fingerprint as deviceUUID. Later calls return
         * that same instance and ignore all their arguments, including a new listener, URL or
         * appId.
         */
        operator fun invoke(
            context: Context,
            fingerprint: String,
            url: String,
            appId: Int,
            userAgent: String,
            listener: FirebaseExceptionListener?,
        ): AnalyticManager = synchronized(LOCK) {
            instance ?: AnalyticManager(context, fingerprint, url, appId, userAgent, listener).also {
                instance = it
            }
        }

        /**
         * Screen-name strings. sendTimingAnalytic compares destinations by plain equality, so
         * passing the same constant twice in a row adds no second record.
         */
        const val MAIN = "/main"
        const val MY_COMPANY_PROFILE = "my_company_profile"
        const val USER_PROFILE = "user_profile"
        const val CONNECTION_LIST = "connection_list"
        const val CHATS_LIST = "chat_list"
        const val CONTACTS = "contacts"
        const val SOCIAL = "social"
        const val NOTIFICATIONS = "notifications"
        const val RECOMMENDATIONS = "recomendations"
        const val BASKET = "basket"
        const val SCANNED_LIST = "scanned_list"
        const val SCANNED_EDIT = "scanned_edit"
        const val CREATE_GROUP_CHAT = "create_group_chat"
        const val GROUP_CHAT_PARTICIPANTS = "group_chat_participants"
        const val MESSAGES = "messages"
        const val USER_BADGE = "user_badge"

        const val ABOUT = "about"
        const val DOWNLOADING = "downloading"

        const val LOGIN = "login"
        const val START_AUTH = "start auth"
        const val LOGIN_OTP = "login otp"
        const val EXTERNAL_LOGIN = "external login"
        const val EVENTS_LIST = "event_list"
        const val SPLASH_SCREEN = "splash_screen"

        const val MODERATORS_LIST = "moderators_list"
        const val MATCHMAKING_LIST = "matchmaking_list"
        const val MATCHMAKING_CARDS = "matchmaking_cards"

        const val EXHIBITORS_LIST = "exhibitor_list"
        const val EXHIBITOR_PROFILE = "profile_exhibitor"

        const val MEMBER_PROFILE = "profile_member"
        const val MODERATOR_PROFILE = "profile_moderator"

        const val SPEAKERS_LIST = "speakers_list"
        const val SPEAKER_PROFILE = "profile_speaker"

        const val BRANDS_LIST = "brands_list"
        const val BRAND_PROFILE = "profile_brand"
        const val BUYERS_LIST = "buyers_list"
        const val BUYER_PROFILE = "profile_buyer"

        const val DELEGATE_LIST = "delegate_list"
        const val DELEGATE_PROFILE = "profile_delegate"

        const val PRODUCTS_LIST = "product_list"
        const val PRODUCTS_FAVOURITES_LIST = "product_favorite_list"
        const val PRODUCTS_COMPANY_LIST = "company_products"
        const val PRODUCT_PROFILE = "profile_product"

        const val DOCUMENTS_LIST = "documents_list"

        const val MEETINGS_LIST = "schedule_meetings"
        const val MEETING_PROFILE = "profile_meeting"
        const val MEETING_RATING_EDIT = "meeting_rating_edit"
        const val MEETING_RATINGS = "meeting_ratings"

        const val SESSIONS_LIST = "session_list"
        const val SESSION_PROFILE = "profile_session"
        const val SCHEDULE_SESSIONS = "schedule_sessions"
        const val SCHEDULE_USER = "schedule_user"

        const val ONDEMAND_LIST = "ondemand_list"
        const val ONDEMAND_PROFILE = "profile_ondemand"

        const val CONTENTS_LIST = "contents_list"

        const val BENEFITS = "benefits"

        const val FLOOR_PLAN = "floorplan"
        const val HALL_PLAN = "hallplan"

        const val CUSTOM_BLOCK = "custom_page"
    }
}
