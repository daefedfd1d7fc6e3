/*
 * Holds the app-wide session state as one lazily created singleton: the current event, the
 * logged-in user, the event config, a pending activation and the local database, plus the flows
 * and managers that depend on them. The setters for event, user and config fan each change out to
 * preferences, API request interceptors, analytics, the filter repository, the scanned-list
 * manager, colors and fonts, so assigning a property has wide side effects. prepare(context) must
 * run before the event or user setter is used, because it initializes the lateinit dbRoom,
 * filterRepository, scanStoreManager, recommendationManager and bannerManager that those setters
 * and other members read. Database replacement (createDbFomAssets, setNewEvent, fullResetDatabase,
 * clearDatabase) rewires or resets those dependents. Network calls return a Resource whose Status
 * selects success handling, logging and Crashlytics reporting.
 */
package com.teldelor.demo.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.security.keystore.KeyProperties
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.teldelor.demo.BuildConfig
import com.teldelor.demo.R
import com.teldelor.demo.barcode.badge.UserBadgeFragment
import com.teldelor.demo.barcode.badge.external.UserExternalBadgeWebViewFragment
import com.teldelor.demo.benefits.BenefitsWrap
import com.teldelor.demo.deeplinks.DeepLinkActivation
import com.teldelor.demo.deeplinks.DeepLinkParent
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.models.ContactCategory
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.ExEventsConfig
import com.teldelor.demo.models.User
import com.teldelor.demo.models.badge.UserBadgeDescription
import com.teldelor.demo.models.config.CommonSettings
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.models.config.ScheduleViewType
import com.teldelor.demo.models.config.UpdateEventInfoStatus
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.synchronization.SynchroManager
import com.teldelor.demo.synchronization.SynchroManagerEvent
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticOperable
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.analytics.FirebaseExceptionListener
import com.teldelor.demo.tools.analytics.network.IpInfoEntity
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.DbRepositoryRoom
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.db.scan.ScanRepositoryImpl
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.managers.ScannedListManager
import com.teldelor.demo.tools.repository.FilterRepository
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.demo.tools.request.socket.WSSocketApiService
import com.teldelor.demo.tools.scanstore.ExceptionListener
import com.teldelor.demo.tools.scanstore.ScanStoreManager
import com.teldelor.demo.tools.services.SynchroBoundedService
import com.teldelor.demo.tools.testing.EspressoIdlingResource
import com.teldelor.demo.tools.utils.BannerManager
import com.teldelor.demo.tools.utils.DateTimePatterns
import com.teldelor.demo.tools.utils.links.LinkHashRepository
import com.teldelor.demo.tools.utils.links.OAuthLinkBuilderParams
import com.teldelor.libraries.utils.extension.set
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.networking.Resource
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.grandcentrix.tray.AppPreferences
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale
import java.util.UUID
import javax.crypto.KeyGenerator

/**
 * Kept by the shrinker; it reports crashes from the analytics and scan store layers through the
 * two listener interfaces it implements.
 */
@Keep
class AppDelegate :
    FirebaseExceptionListener,
    ExceptionListener
{
    private val gson = Gson()

    // Public and freely reassigned; no shown code here reads or writes it.
    var deepLink: DeepLinkParent? = null
    private var lastGoogleCalendarTimeSync: Long? = null
    private var lastOutlookCalendarTimeSync: Long? = null
    // Lowercased host of the current event's webUrl, recomputed by the event setter; checkHost and
    // getHostForHandleLocal read it.
    private var hostForHandleLocal: String? = null
    // Rebuilt only when the event's webUrl changes or the database is replaced, so it always
    // targets the current front URL; null while the event has no webUrl.
    var linkHashRepository: LinkHashRepository? = null
        private set
    var socketService: WSSocketApiService? = null
        private set
    // Account id recorded by userLogged and cleared by userLogOut; set to null when userLogged
    // receives no user.
    internal var userLoginStatisticsPending: Long? = null
    // Job collecting the user's account flow, started by userLaunch and cancelled by userStop or
    // the next userLaunch.
    private var userJob: Job? = null
    // Job of the running lead-capture check; each new check cancels the previous one first.
    private var updateCaptureScope: Job? = null

    var availableMenuList: List<ApplicationMenuItemBase>? = null

    var ipInfo: IpInfoEntity? = null
        internal set

    // Derived copy of eventsList, refreshed by both its getter and setter, never assigned from
    // outside.
    var eventsListFiltered: List<Event>? = null
        private set

    lateinit var filterRepository: FilterRepository

    lateinit var dbRoom: AppDatabase
        private set

    lateinit var scanStoreManager: ScanStoreManager
        private set

    lateinit var recommendationManager: RecommendationManager
        private set

    lateinit var bannerManager: BannerManager
        private set

    // Header and body typefaces chosen by the config's font names; they start null and are filled
    // asynchronously by setFontName.
    var titleTypeFace: MutableStateFlow<Typeface?> = MutableStateFlow(null)
    var textTypeFace: MutableStateFlow<Typeface?> = MutableStateFlow(null)
    // Maps a normalized font name to the loaded typeface or, when loading failed, to the standard
    // text typeface, so a missing asset is tried only once.
    internal val typefaceCache = HashMap<String, Typeface>()

    // Built while the singleton is constructed, so EPApplication.epApp must already exist when
    // getInstance is first called.
    val FontAwesomeTypeface: Typeface = Typeface.createFromAsset(
        EPApplication.epApp.resources.assets,
        "fonts/fontawesome-webfont.ttf"
    )

    val materialTypeface: Typeface? = ResourcesCompat.getFont(
        EPApplication.epApp.applicationContext,
        R.font.material
    )

    // Ignores every exception it receives; as part of the root launch in
    // updateNotificationReadStatus it keeps a failed request from reaching the default
    // uncaught-exception handler.
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    val sharedPreferences: AppPreferences by lazy { AppPreferences(EPApplication.epApp) }

    // Internal so other code in the module can push an account; userLaunch, prepare and
    // updateUserAccount update it from the database and userStop clears it.
    internal val _userAccountState = MutableStateFlow<UserAccount?>(null)
    val userAccountState: StateFlow<UserAccount?> = _userAccountState.asStateFlow()

    private val _configLiveData: MutableStateFlow<Config?> = MutableStateFlow(null)
    val configLiveData: StateFlow<Config?> = _configLiveData.asStateFlow()

    private val _enableScannedMy = MutableStateFlow(false)
    val enableScannedMy: StateFlow<Boolean> = _enableScannedMy.asStateFlow()

    private val _enableShowLogoInScanList = MutableStateFlow(false)
    val enableShowLogoInScanList: StateFlow<Boolean> = _enableShowLogoInScanList.asStateFlow()

    private val _enableShowCategoryInScanList = MutableStateFlow(false)
    val enableShowCategoryInScanList: StateFlow<Boolean> = _enableShowCategoryInScanList.asStateFlow()

    // Reset by the event setter to the event's value, or a default instance when there is none.
    val exhibitorsEventConfig = MutableStateFlow(ExEventsConfig())

    private val _meetingConfig: MutableStateFlow<MeetingConfig> = MutableStateFlow(MeetingConfig())
    val meetingConfig: StateFlow<MeetingConfig> = _meetingConfig.asStateFlow()

    private val _badgeList = MutableStateFlow<List<UserBadgeDescription>?>(null)
    val badgeList: StateFlow<List<UserBadgeDescription>?> = _badgeList.asStateFlow()

    private val _activationFlow = MutableStateFlow(false)
    val activationFlow: StateFlow<Boolean> = _activationFlow.asStateFlow()

    // Internal setter; prepare, setNewEvent, updateEventInfoStatus, updateEventFrom and
    // chooseEventLaunchActivity assign it, and each assignment runs every step below.
    var event: Event? = null
        internal set(value) {
        // Compared against the outgoing event before the field changes; for example keeping the
        // same trackColors but changing sponsorStrokeColor gives true, which clears ColorManager
        // and bumps colorTimeSignature.
        val colorChanged = event?.config?.trackColors != value?.config?.trackColors || event?.sponsorStrokeColor != value?.sponsorStrokeColor
        // The field is written before config is assigned because the config setter reads event for
        // permissions and the sponsor stroke color.
        field = value
        sharedPreferences.set(LAST_EXHIBITION_ID, value?.id)
        // prepare reads this value back through Event.parseEvent on the next start.
        sharedPreferences.set(EVENT_KEY, value?.toString())
        FirebaseCrashlytics.getInstance().log("AppDelegate#setEvent#ApiRequest.updateEventInterceptor: event: ${value?.id}/${value?.placeId}")
        ApiRequest.updateEventInterceptor(value)
        // Runs the config setter, which applies permissions, menu, colors and fonts; a null event
        // leaves config null.
        config = value?.config
        exhibitorsEventConfig.value = value?.exEvensConfig ?: ExEventsConfig()
        if (colorChanged) {
            ColorManager.clear()
            _colorTimeSignature.value = System.currentTimeMillis()
        }

        // The scanned list follows the new event id with the current user's account id.
        scannedListManager?.restartScannedJob(value?.id, user?.accountId)
        // Only the host survives, lowercased with Locale.ROOT; a null webUrl or one without a host
        // leaves null, so checkHost then only accepts the fixed API host.
        hostForHandleLocal = value?.webUrl?.let { Uri.parse(it) }?.host?.lowercase(Locale.ROOT)
        // filterRepository is lateinit and set in prepare, so an event assignment before prepare
        // throws.
        filterRepository.updateParameters(
            user?.accountId,
            user?.token,
            value?.webUrl,
            Locale.getDefault().language
        )
        // Skipped when the front URL is unchanged, so repeated assignments of the same event keep
        // the existing repository and its work.
        if (linkHashRepository?.frontUrl != value?.webUrl) {
            linkHashRepository?.cancel()
            linkHashRepository = value?.webUrl?.run {
                LinkHashRepository(dbRoom, this)
            }
            // Reads the config set just above, so the custom menu blocks come from the new event.
            linkHashRepository?.parseCustomBlockMenu(
                config?.menu, EPApplication.epApp, commonSettings.titleUppercase
            )
        }
        // analyticManager is updated twice with the same arguments inside this block.
        if (value != null) {
            commonSettings.updateFromConfig(value.config)
            analyticManager.update(value.id, user?.accountId, user?.token, user?.objectTypes)
            _enableScannedMy.value = value.enableScannedMy && user?.let { it.account?.isPerson == true } ?: false
            _enableShowLogoInScanList.value = value.enableShowLogoInScanList
            _enableShowCategoryInScanList.value = value.enableShowCategoryInScanList
            analyticManager.update(value.id, user?.accountId, user?.token, user?.objectTypes)
        }

        // This assignment decides the flow's final value for every event, including null, which
        // gives false; it is true only when the event enables it and the account is a person.
        _enableScannedMy.value = value?.enableScannedMy != null && value.enableScannedMy && user?.account?.isPerson == true
    }

    // restores a pending activation; in OTP mode a password-only activation is dropped
    var activationAction: DeepLinkActivation? =
        sharedPreferences.getString(ACTIVATION_ACTION_KEY, null)?.let { json ->
            var activation = DeepLinkActivation.fromJson(gson, json)
            // At construction the event field is still null, so this branch is skipped here;
            // prepare re-assigns activationAction after setting the event so the setter below
            // applies the OTP rule.
            if (event?.config?.isOTPMode == true && activation?.activationInfo?.forcePassword == true) {
                if (activation.activationInfo?.forceMessage != true && activation.activationInfo?.forcePhoto != true) {
                    sharedPreferences.remove(ACTIVATION_ACTION_KEY)
                    activation = null
                } else {
                    // A forced message or photo still needs the activation, so only the password
                    // requirement is removed.
                    activation = activation.copy(
                        activationInfo = activation.activationInfo?.copy(forcePassword = false)
                    )
                }
            }
            if (activation != null) {
                // Signals observers that an activation is waiting; the initializer leaves the flow
                // false when nothing was stored.
                _activationFlow.value = true
            }
            activation
        }
        set(value) {
        val isOTPMode = event?.config?.isOTPMode == true
        // In OTP mode a password-only activation is discarded; for example forcePassword true with
        // forceMessage and forcePhoto both false gives null, while forcePhoto true keeps it with
        // forcePassword false.
        val newValue = if (isOTPMode && value?.activationInfo?.forcePassword == true) {
            if (value.activationInfo?.forceMessage == true || value.activationInfo?.forcePhoto == true) {
                value.copy(
                    activationInfo = value.activationInfo?.copy(forcePassword = false)
                )
            } else {
                null
            }
        } else {
            value
        }
        // An activation whose activationInfo reports empty is dropped; one with a null
        // activationInfo is kept, because null is not equal to true.
        val storedValue = newValue
            ?.takeIf { it.activationInfo?.isEmpty() != true }
        field = storedValue
        if (storedValue == null) {
            sharedPreferences.remove(ACTIVATION_ACTION_KEY)
        } else {
            sharedPreferences.set(ACTIVATION_ACTION_KEY, storedValue.toJson(gson))
        }
        // The flow mirrors whether a stored activation exists after the filtering above.
        _activationFlow.value = storedValue != null
    }

    // Computed once: registers the Tink AEAD config and derives the primitive from the keyset held
    // in preferences and protected by the Android keystore master key; an IOException or
    // GeneralSecurityException is logged and leaves null, which is then passed to the user JSON
    // encoding and decoding.
    val cryptAEAD: Aead? by lazy {
        var aead: Aead? = null
        try {
            AeadConfig.register()
            aead = getOrGenerateNewKeysetHandle()?.getPrimitive(Aead::class.java)
        } catch (e: IOException) {
            e.extendedLog(TAG, "init crypto config")
        } catch (e: GeneralSecurityException) {
            e.extendedLog(TAG, "init crypto config")
        }
        aead
    }

    // The JVM name avoids a clash between this property's generated getter and the explicit
    // getDeviceUID function.
    @get:JvmName("deviceUIDValue")
    private val deviceUID: String by lazy {
        // The first access generates a random UUID and stores it, so later launches return the
        // same id until preferences are cleared.
        sharedPreferences.getString(DeviceUniqueId, null) ?: UUID.randomUUID().toString().also {
            sharedPreferences.put(DeviceUniqueId, it)
        }
    }

    internal val _finishActivitiesState: MutableStateFlow<FinishActivitiesState> = MutableStateFlow(FinishActivitiesState.None)
    val finishActivitiesState: StateFlow<FinishActivitiesState> = _finishActivitiesState.asStateFlow()

    // Holds the time of the last color reset; observers compare it to know when to re-read colors,
    // and each event or updateEventFrom color change writes the current milliseconds.
    private val _colorTimeSignature = MutableStateFlow(System.currentTimeMillis())
    val colorTimeSignature: StateFlow<Long> = _colorTimeSignature.asStateFlow()

    private val keyGenerator: KeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

    // Tracks activity class simple names, so two live instances of one activity class count once
    // and removing either clears the entry.
    private val activitiesSynchroSet = HashSet<String>()

    private val _quadaRixKey = MutableStateFlow<String?>(null)

    // Lazy caches its result, including null: if the database is closed on first access, this
    // stays null for the life of the singleton.
    val scannedListManager: ScannedListManager? by lazy {
        dbRepository?.run { ScannedListManager(this) }
    }

    val finishStackActivitiesAction: MutableStateFlow<FinishStackActivityAction> = MutableStateFlow(FinishStackActivityAction.None)

    init {
        // Paired with the decrement in the last init block, so Espresso waits while the
        // constructor's property initializers between them run.
        EspressoIdlingResource.increment()
    }

    private val synchroWorkManager: SynchroManager = SynchroManager.getInstance()

    val commonSettings: CommonSettings = CommonSettings.prepareConfig()

    // Read from preferences in initializeLocale, English when nothing is stored; only updateLocale
    // changes it later.
    var locale: Locale = initializeLocale()
        private set

    // The callback raises the CriticalUpdate state that observers of finishActivitiesState react
    // to.
    val checkVersionManager = CheckRequiredVersion(
        commonSettings.appId,
        "1.18.0.0",
        sharedPreferences,
        { _finishActivitiesState.value = FinishActivitiesState.CriticalUpdate },
        this
    )

    val analyticManager: AnalyticManager = AnalyticManager(
        EPApplication.epApp,
        deviceUID,
        commonSettings.apiUrl,
        commonSettings.appId,
        userAgent,
        this
    )

    init {
        // Copies each IP info emission into ipInfo; startSocketService reads its countryCode and
        // sends an empty string until one arrives.
        CoroutineScope(SupervisorJob()).launch {
            analyticManager.ipInfo
                .onEach { ipInfo = it }
                .launchIn(this)
        }
    }

    // The stored flag defaults to true, and the getter reports true only when
    // commonSettings.startAuthorization is also non-null; setStartAuthorized turns it off for
    // good.
    var needStartAuthorization: Boolean = sharedPreferences.getBoolean(TAG_NEED_START_AUTHORIZATION, true)
        get() = commonSettings.startAuthorization != null && field
        private set

    var isTabletSize: Boolean = EPApplication.epApp.resources.getBoolean(R.bool.isTablet)

    // Loaded in the init block below through setSystemNotificationId, which also writes the same
    // value back to preferences.
    private var systemNotificationId: Int = 0

    init {
        setSystemNotificationId(sharedPreferences.getInt(SYSTEM_NOTIFICATION_KEY, 0))
        EspressoIdlingResource.decrement()
    }

    val standardTitleTypeFace: Typeface by lazy { Typeface.create(Typeface.DEFAULT, Typeface.BOLD) }

    val standardTextTypeFace: Typeface by lazy { Typeface.DEFAULT }

    // The authorized API repository used by the lead-capture check.
    internal val requestRepository: ApiServiceRepository by lazy { ApiServiceRepository.apiAuthorizedRepository }

    // Ids are fixed from 0 to 3 and titles are localized each call from string resources.
    fun getCategories(): List<ContactCategory> {
        return arrayOf(
            ContactCategory(0, EPApplication.epApp.getString(R.string.category_potential_client)),
            ContactCategory(1, EPApplication.epApp.getString(R.string.category_potential_partner)),
            ContactCategory(2, EPApplication.epApp.getString(R.string.category_supplier)),
            ContactCategory(3, EPApplication.epApp.getString(R.string.category_other)),
        ).toList()
    }

    // The header title comes first, so list index i+1 names the category with id i; for example
    // index 1 is id 0.
    fun getContactCategoriesName(): List<String> {
        val list = ArrayList<String>()
        list.add(EPApplication.epApp.getString(R.string.contact_category_title))
        for (category in getCategories()) {
            list.add(category.title)
        }
        return list
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    private fun getOrGenerateNewKeysetHandle(): KeysetHandle? {
        // Loads or creates an AES-256-GCM keyset stored in the named preference file and wrapped
        // by the keystore master key; both checked exceptions propagate to cryptAEAD, which
        // catches them.
        return AndroidKeysetManager.Builder()
            .withSharedPref(EPApplication.epApp, TINK_KEYSET_NAME, PREF_FILE_NAME)
            .withKeyTemplate(AesGcmKeyManager.aes256GcmTemplate())
            .withMasterKeyUri(MASTER_KEY_URI)
            .build()
            .keysetHandle
    }

    // Set from the event setter, updateUserAccount and the account load in prepare, so permissions
    // are applied again whenever the account becomes known.
    var config: Config? = null
        internal set(value) {
        // The field keeps what updatePermissions returns for the current account and event
        // permissions; an event without permissions passes an empty list.
        field = value?.updatePermissions(user?.account, event?.permissions ?: listOf())
        value?.clearPredefinedMenu()
        value?.prepareMenu(EPApplication.epApp, commonSettings.titleUppercase)
        // Colors are cleared on every config assignment, then rebuilt with the current event's
        // sponsor stroke color.
        ColorManager.clear()
        value?.updateColorsConfig(event?.sponsorStrokeColor)
        // Floor data is requested only when the config carries a non-empty floor data URL.
        if (value?.floorDataUrl.isNullOrEmpty().not()) {
            EPApplication.floorPlanInfoHelper.requestMashFloorData()
        }

        // Both fonts load asynchronously, so titleTypeFace and textTypeFace change after this
        // setter returns; a missing font name sets the flow to null.
        setFontName(value?.fonts?.header) { titleTypeFace.value = it }
        setFontName(value?.fonts?.text) { textTypeFace.value = it }

        _configLiveData.value = value
        // The flow keeps an equal config it already holds: that one takes the user's permissions too.
        _configLiveData.value?.updatePermissions(user?.account, event?.permissions ?: listOf())
        // A config without meeting settings, or no config, resets to a default MeetingConfig.
        _meetingConfig.value = value?.meetingConfig ?: MeetingConfig()
    }


    fun getDeviceUID(): String = deviceUID

    // The scope is held weakly: if it has been collected when the callback runs, nothing is
    // dropped and callback is not called; the tables are dropped in both callback branches, common
    // tables before user tables.
    fun fullResetDatabase(scope: CoroutineScope, callback: suspend () -> Unit = { }) {
        val weakScope by weak(scope)
        stopSynchronization {
            weakScope?.launch {
                dbRoom.dropCommonTables()
                dbRoom.dropUserTables()
                callback()
            }
        }
    }

    // Same flow as fullResetDatabase but resets sync times through clearAllTime instead of
    // dropping tables; the function itself does not suspend on that work.
    suspend fun clearDatabase(scope: CoroutineScope, callback: suspend () -> Unit = { }) {
        val weakScope by weak(scope)
        stopSynchronization {
            weakScope?.launch {
                dbRoom.clearAllTime()
                callback()
            }
        }
    }

    // Backed by preferences: the first read after start parses the stored JSON, and the setter
    // keeps memory, preferences and eventsListFiltered in step.
    var eventsList: List<Event>? = null
        get() {
        if (field == null) {
            val listString = sharedPreferences.getString(EVENTS_LIST_KEY, null)
            if (listString != null) {
                // Also fills eventsListFiltered, since prepare's own assignment may not have run
                // yet.
                val list = Event.parseEvents(listString)
                field = list
                eventsListFiltered = list
                    ?.filter { it.start != null && it.end != null }
                    ?.let {
                        // Drops events lacking a start or end, then those tagged "demoapp"; events
                        // without tags are kept, so from one event missing its end, one tagged and
                        // one plain, only the plain one remains.
                        if ("demoapp".isNotEmpty()) {
                            it.filter { event ->
                                event.tags?.none { tag ->
                                    tag.title == "demoapp"
                                } ?: true
                            }
                        } else {
                            it
                        }
                    }
            }
        }
        return field
    }
        set(value) {
        field = value
        eventsListFiltered = value
            ?.filter { it.start != null && it.end != null }
            ?.let {
                if ("demoapp".isNotEmpty()) {
                    it.filter { event ->
                        event.tags?.none { tag ->
                            tag.title == "demoapp"
                        } ?: true
                    }
                } else {
                    it
                }
            }
        // A serialization failure is only logged, so memory keeps the new list while preferences
        // keep the old one; null removes the stored list.
        if (value != null) {
            try {
                sharedPreferences.put(EVENTS_LIST_KEY, Event.eventsToJson(value))
            } catch (e: Exception) {
                e.extendedLog(TAG, "Event.eventsToJson($value)")
            }
        } else {
            sharedPreferences.remove(EVENTS_LIST_KEY)
        }
    }

    // Falls back to UTC when there is no event or the event has no time zone.
    val eventZoneId: ZoneId
        get() = event?.timeZone ?: ZoneOffset.UTC

    fun getHostForHandleLocal(): String? {
        return hostForHandleLocal
    }

    // Case-insensitive match against the event's host or the fixed API host; a null host returns
    // false, and when no event host is known only the fixed host can match.
    fun checkHost(host: String?): Boolean {
        return host != null && listOf(
            hostForHandleLocal?.lowercase(),
            "app-api.example".lowercase()
        ).contains(host.lowercase())
    }

    // Normalizes the name before lookup, for example "Open Sans-Bold" becomes "open_sans_bold" and
    // loads fonts/open_sans_bold.ttf on the IO dispatcher; target is called on the main
    // dispatcher, with null for a null name.
    private fun setFontName(name: String?, target: (Typeface?) -> Unit) {
        MainScope().launch {
            val fontName = name?.lowercase(Locale.ROOT)
                ?.replace(" ", "_")
                ?.replace("-", "_")
            target(fontName?.let {
                typefaceCache[it] ?: withContext(Dispatchers.IO) {
                    try {
                        Typeface.createFromAsset(
                            EPApplication.epApp.resources.assets,
                            "fonts/$it.ttf"
                        )
                    } catch (e: Exception) {
                        // A missing or broken asset falls back to the standard text typeface,
                        // which is cached under that name so later calls reuse it without
                        // retrying.
                        standardTextTypeFace
                    }
                }.also { typeface -> typefaceCache[it] = typeface }
            })
        }
    }

    private fun setTextFontName(name: String?) {
        val fontName = name?.lowercase(Locale.ROOT)?.replace(" ", "_")?.replace("-", "_")
        fontName?.run {
            textTypeFace.value = typefaceCache[this] ?: let {
                val typeface = try {
                    Typeface.createFromAsset(
                        EPApplication.epApp.resources.assets,
                        "fonts/$this.ttf"
                    )
                } catch (e: Exception) {
                    standardTextTypeFace
                }
                typefaceCache[this] = typeface
                typeface
            }
        } ?: run { textTypeFace.value = null }
    }

    // Private setter; callers go through userLogged, setNewEvent, userLogOut or prepare.
    var user: User? = null
        private set(value) {
        // The event is captured before any side effect, so the badge request and scanned-list
        // restart below use the event in place when the user changed.
        val previousEvent = event
        field = value
        FirebaseCrashlytics.getInstance().log("AppDelegate#setUser#ApiRequest.updateUserInterceptor(${value?.accountId})")
        ApiRequest.updateUserInterceptor(value)
        // Stored encrypted with cryptAEAD and the event id, 0 without an event; prepare decodes it
        // with the stored event's id in the same way.
        sharedPreferences.set(USER_KEY, value?.toJson(cryptAEAD, previousEvent?.id ?: 0L))
        // Badges are fetched in the background only when both an event and a user are present;
        // otherwise stored and in-memory badges are cleared.
        if (previousEvent != null && value != null) {
            CoroutineScope(SupervisorJob()).launch {
                requestBadgeDescription(previousEvent.id, value.accountId, value.token)
            }
        } else {
            sharedPreferences.remove(TAG_PREFERENCE_BADGE_LIST)
            _badgeList.value = null
        }
        scannedListManager?.restartScannedJob(previousEvent?.id, value?.accountId)

        // Reads the user field, which already holds the new value at this point.
        filterRepository.updateParameters(
            user?.accountId,
            user?.token,
            event?.webUrl,
            Locale.getDefault().language
        )
        event?.run {
            analyticManager.update(this.id, user?.accountId, user?.token, user?.objectTypes)
        }
        // False without an event or when the account is not a person.
        _enableScannedMy.value = event?.enableScannedMy != null && event!!.enableScannedMy && value?.account?.isPerson == true
    }

    // Returns 0 when no user is logged in; userToken gives an empty string in that case.
    val userId: Long
        get() = user?.accountId ?: 0L

    val userToken: String get() = user?.run { token } ?: ""

    fun sendAnalytics(infoObject: AnalyticSourceData) {
        analyticManager.sendAnalytics(infoObject)
    }

    // The object id is sent as its decimal string.
    fun sendAnalytics(
        action: AnalyticAction,
        objectType: AnalyticObjectType,
        objectId: Long
    ) {
        sendAnalytics(AnalyticSourceData(action, objectType, "$objectId"))
    }

    fun sendAnalytics(action: AnalyticAction, infoObject: AnalyticOperable) {
        analyticManager.sendAnalytics(action, infoObject)
    }

    fun sendAnalyticsView(infoObject: AnalyticOperable) {
        sendAnalytics(AnalyticAction.View, infoObject)
    }

    // Errors from the scan store and from the analytics layer are both recorded in Crashlytics the
    // same way.
    override fun onException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun onFirebaseException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    // Clears session side effects but not the user field itself; userLogOut clears user before
    // calling this.
    fun userStop() {
        FirebaseCrashlytics.getInstance().log("AppDelegate#userStop()#ApiRequest.updateUserInterceptor(null)")
        ApiRequest.updateUserInterceptor(null)
        userJob?.cancel()
        userJob = null
        updateCaptureScope?.cancel()
        updateCaptureScope = null
        _userAccountState.value = null
        // With an event open, the socket is restarted without a user for that event.
        event?.run {
            startSocketService(null, id)
        }
        FCMHandler.disableFCM()
        sharedPreferences.remove(TAG_PREFERENCE_BADGE_LIST)
        sharedPreferences.remove(TAG_SELECTED_MY_BADGE_ID)
        _badgeList.value = null
        FirebaseCrashlytics.getInstance().setUserId("")
        FCMHandler.clearAllNotifications(EPApplication.epApp)
        // Web storage and cookies are wiped so embedded web views do not keep the previous
        // session.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    // Runs on a Main-dispatched coroutine when a user is logged in and calls callback there after
    // cleanup; with no user the callback runs at once on the caller's thread.
    fun userLogOut(callback: () -> Unit = {}) {
        userLoginStatisticsPending = null
        val usr = user
        if (usr != null) {
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                // The logout event is sent while usr still holds the account id and object types,
                // before analytics and user are reset.
                sendAnalytics(
                    AnalyticSourceData(
                        AnalyticAction.Logout,
                        AnalyticObjectType.Account,
                        usr.accountId.toString(),
                        usr.objectTypes
                    )
                )
                analyticManager.update(event?.id, null, null, null)
                dbRoom.dropUserTables()
                // Runs the user setter with null, which clears the stored badge list.
                user = null
                userStop()
                callback()
            }
        } else {
            callback()
        }
    }

    // event here is only an id used for analytics; the user setter itself reads the current event.
    fun userLogged(user: User?, event: Long?) {
        this.user = user
        if (user != null) {
            analyticManager.update(event, user.accountId, user.token, user.objectTypes)
        }
        userLoginStatisticsPending = user?.accountId
    }

    fun markNotificationRead(id: Int, uuid: String? = null) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            markNotificationReadSuspend(id, uuid)
        }
    }

    // Does nothing when no user or event is set; the local database is updated for lastId only
    // when the server reports status true.
    fun markAllNotificationsRead(lastId: Int) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val user = user ?: return@launch
            val event = event ?: return@launch
            val response = ApiServiceRepository(
                ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java)
            )
                .notificationAsRead(lastId, user.accountId, user.token, event.id)
            when (val status = response.status) {
                Resource.Status.Success -> {
                    response.data?.run {
                        if (this.status == true) {
                            dbRepository?.updateNotificationAllRead(lastId)
                        } else {
                            val error = error ?: "error on mark as read"
                            Log.e(TAG, error)
                            FirebaseCrashlytics.getInstance().log(error)
                        }
                    }
                }
                is Resource.Status.Error -> {
                    Log.e(
                        TAG,
                        "markAllNotificationsRead(id: $lastId) -> ${status.error.message}",
                        status.error.exception
                    )
                    FirebaseCrashlytics.getInstance()
                        .recordException(status.error.exception)
                }

                else -> {}
            }
        }
    }

    // Returns null without a user or event, without response data, or for a status other than
    // Success or Error; true when the server confirms; false on a server error message or
    // transport error.
    suspend fun markNotificationReadSuspend(id: Int, uuid: String?): Boolean? {
        val user = user ?: return null
        val eventId = event?.id ?: return null
        val response = withContext(Dispatchers.IO) { markNotificationReadRequest(id, uuid, user, eventId) }

        when (val status = response.status) {
            Resource.Status.Success -> {
                val data = response.data ?: return null
                // Any of the three signals counts as confirmation; for example status false with
                // message "ok" still returns true and updates the database.
                if (data.status == true || data.message == "ok" || data.code == 200) {
                    withContext(Dispatchers.IO) { markNotificationReadInDatabase(id) }
                    return true
                } else {
                    val error = data.error ?: "error on mark as read"
                    Log.e(TAG, error)
                    FirebaseCrashlytics.getInstance().log(error)
                    return false
                }
            }
            is Resource.Status.Error -> {
                Log.e(
                    TAG,
                    "markAllNotificationsRead(id: $id) -> ${status.error.message}",
                    status.error.exception,
                )
                FirebaseCrashlytics.getInstance().recordException(status.error.exception)
                return false
            }
            else -> {
                return null
            }
        }
    }

    // Cancels any earlier account collection and lead-capture check before starting new ones, so
    // only one of each runs at a time.
    fun userLaunch(userValue: User) {
        userJob?.cancel()
        userJob = null
        updateCaptureScope?.cancel()
        updateCaptureScope = null
        // Reads the user field, not userValue, so the lead-capture check follows whichever user is
        // current.
        updateLeadCapturePermission()
        FirebaseCrashlytics.getInstance().setUserId(userValue.accountId.toString())
        userJob = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            .launch {
                // With the database closed, dbRepository is null and the job ends at once without
                // collecting anything.
                dbRepository?.userAccountFlow(userValue.accountId)
                    ?.flowOn(Dispatchers.IO)
                    ?.onEach {
                        // Skips an emission that arrives after the job has been cancelled.
                        if (isActive) {
                            _userAccountState.value = it
                            user?.account = it
                        }
                    }
                    ?.launchIn(this)
            }
    }

    private fun startSocketService(user: User?, eventId: Long) {
        analyticManager.update(eventId, user?.accountId, user?.token, user?.objectTypes)
        // An existing socket is kept when check accepts this event and user; otherwise it is
        // stopped, cancelled and replaced.
        if (socketService == null || !socketService!!.check(eventId, user)) {
            socketService?.stop()
            socketService?.cancel()
            socketService = null
            socketService = WSSocketApiService(
                EPApplication.epApp,
                dbRoom,
                commonSettings.appId,
                deviceUID,
                commonSettings.apiUri,
                eventId,
                user,
                userAgent,
                ipInfo?.countryCode ?: "",
            )
                .start(analyticManager)
        }
    }

    // Binding state for the synchronization service, set by the start callback and reset when the
    // last tracked activity leaves.
    private var serviceConnection: ServiceConnection? = null
    private var synchroService: SynchroBoundedService? = null
    private var isServiceBounded: Boolean = false

    private fun tryToCloseServiceSynchronisation() {
        // Does nothing unless the callback reported a bound service.
        if (isServiceBounded) {
            serviceConnection?.let { connection ->
                EPApplication.epApp.run {
                    unbindService(connection)
                    stopService(Intent(this, SynchroBoundedService::class.java))
                }
            }
            serviceConnection = null
            synchroService = null
            isServiceBounded = false
        }
    }

    private fun tryToStartServiceSynchronization() {
        // Only one start request is made while a connection is held; isServiceBounded is true only
        // when the callback delivers a service.
        if (serviceConnection == null) {
            SynchroBoundedService.startSynchroService(EPApplication.epApp) { conn, srv ->
                serviceConnection = conn
                synchroService = srv
                isServiceBounded = srv != null
            }
        }
    }

    fun addActivityToSynchroSet(activity: Activity) {
        // The first tracked activity starts the synchronization service.
        if (activitiesSynchroSet.isEmpty()) {
            tryToStartServiceSynchronization()
        }
        activitiesSynchroSet.add(activity.javaClass.simpleName)
    }

    fun removeActivityFromSynchroSet(activity: Activity) {
        activitiesSynchroSet.remove(activity.javaClass.simpleName)
        // The service is closed once the last tracked activity class has been removed.
        if (activitiesSynchroSet.isEmpty()) {
            tryToCloseServiceSynchronisation()
        }
    }

    // Returns early without a user, without an exhibitor id, or when the id is not positive.
    private fun updateLeadCaptureJob(): Job {
        return CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val user = user ?: return@launch
            val exhibitorId = user.person?.exhibitor ?: return@launch
            if (exhibitorId <= 0) return@launch
            val response = withContext(Dispatchers.IO) { requestRepository.leadCapture(exhibitorId) }
            when (val status = response.status) {
                is Resource.Status.Error -> {
                    Log.e(TAG, "updateLeadCaptureJob:  ${status.error.message}", status.error.exception)
                }
                Resource.Status.Success -> {
                    if (isActive) {
                        // A success with no data disables lead capture.
                        this@AppDelegate.user?.enableLeadCapture = response.data ?: false
                    }
                }
                else -> {}
            }
        }
    }

    // Returns NoAction without an event, on any non-success status, or when the response has no
    // exhibitions.
    suspend fun updateEventInfoStatus(language: String?): UpdateEventInfoStatus {
        val event = event ?: return UpdateEventInfoStatus.NoAction
        val response = ApiSimpleRepository()
            .eventsSingleList(commonSettings.appId, event.id, language)

        // Read before the fetched event replaces the current one, so the comparison below is old
        // against new.
        val isLocalServer = config?.isLocalServer
        val lastServerVersionTS = config?.lastServerVersionTS
        return when (response.status) {
            Resource.Status.Success ->
                response.data?.exhibitions?.firstOrNull()?.run {
                    // The fetched event and its config are kept, so the next check compares with them.
                    this@AppDelegate.event = this
                    // FullResetDb needs a known old isLocalServer that changed; otherwise a
                    // changed lastServerVersionTS gives ClearDb; for example false to true gives
                    // FullResetDb even with an unchanged timestamp, while null to true can only
                    // give ClearDb.
                    when {
                        isLocalServer != null && isLocalServer != config?.isLocalServer -> UpdateEventInfoStatus.FullResetDb
                        lastServerVersionTS != config?.lastServerVersionTS -> UpdateEventInfoStatus.ClearDb
                        else -> UpdateEventInfoStatus.NoAction
                    }
                } ?: UpdateEventInfoStatus.NoAction
            else -> UpdateEventInfoStatus.NoAction
        }
    }

    suspend fun updateEventInfo(language: String?): UpdateEventInfoStatus {
        return withContext(Dispatchers.IO) {
            updateEventInfoStatus(language)
        }
    }

    // Runs on a fresh MainScope with the current locale's language and then drops or clears the
    // database in that scope according to the result.
    fun updateEventInfo() {
        val scope = MainScope()
        scope.launch {
            val infoStatus = withContext(Dispatchers.IO + exceptionHandler) {
                updateEventInfoStatus(locale.language)
            }
            when (infoStatus) {
                UpdateEventInfoStatus.FullResetDb -> fullResetDatabase(scope)
                UpdateEventInfoStatus.ClearDb -> clearDatabase(scope)
                else -> {}
            }
        }
    }

    // Closes the current database on IO and deletes its files only when it reports closed; a
    // deletion failure is logged and the new database is still built.
    suspend fun createDbFomAssets(
        event: Long,
        place: Long?,
        user: User?,
        file: File,
    ) {
        val databaseName = dbRoom.openHelper.databaseName
        withContext(Dispatchers.IO) {
            dbRoom.close()
            if (!dbRoom.isOpen) {
                try {
                    EPApplication.epApp.deleteDatabase(databaseName)
                } catch (e: Exception) {
                    Log.e(TAG, "deleteDatabase", e)
                }
            }
        }
        // Managers bound to the old database are cancelled before their replacements are built on
        // the new one.
        recommendationManager.cancel()
        bannerManager.cancel()
        linkHashRepository?.cancel()
        // While this runs dbRoom still points to the closed database, so dbRepository and
        // updateRepository return null.
        dbRoom = withContext(Dispatchers.IO) {
            AppDatabase(
                EPApplication.epApp,
                event,
                place,
                user?.accountId,
                user?.token,
                user != null && (user.isExhibitor || user.isMember),
                sharedPreferences,
                file
            )
        }
        scanStoreManager.repository =
            ScanRepositoryImpl(
                dbRoom,
                commonSettings.apiUrl,
                userAgent
            )
        recommendationManager =
            RecommendationManager(dbRoom, ApiServiceRepository.apiAuthorizedRepository)
        bannerManager = BannerManager(dbRoom, EPApplication.epApp)
        // Rebuilt from the current event's webUrl; without one the link repository becomes null.
        linkHashRepository = this.event?.webUrl?.let { LinkHashRepository(dbRoom, it) }
    }

    // Common tables are dropped only if the database already had an event; user tables are always
    // dropped.
    suspend fun setNewEvent(event: Event, user: User?) {
        withContext(Dispatchers.IO) {
            if (dbRoom.event != null) {
                dbRoom.dropCommonTables()
            }
            dbRoom.dropUserTables()
        }
        // The database records the new ids before the setters run, and the event is set before the
        // user so the user setter's badge request uses the new event.
        dbRoom.updateEvent(event.id, event.placeId)
        dbRoom.updateUser(user?.accountId, user?.token)
        this.event = event
        this.user = user
    }

    fun setNewEvent(event: Event) {
        this.event = event
    }

    // The previous check is cancelled even when no user is set, leaving no check running.
    fun updateLeadCapturePermission() {
        updateCaptureScope?.cancel()
        if (user != null) {
            updateCaptureScope = updateLeadCaptureJob()
        }
    }

    private fun initializeLocale(): Locale {
        // A stored language is used when present, English otherwise, and the result is written
        // back so the key always exists afterward.
        val locale = sharedPreferences.getString(LANGUAGE_SYNCHRONIZATION, null)?.let {
            try {
                Locale(it)
            } catch (e: Exception) {
                e.extendedLog(TAG, "initializeLocale")
                null
            }
        } ?: Locale.ENGLISH
        sharedPreferences.put(LANGUAGE_SYNCHRONIZATION, locale.language)
        return locale
    }

    // Startup wiring; order matters because the event setter needs filterRepository and dbRoom,
    // which are created first here.
    fun prepare(context: Context) {
        val list = sharedPreferences.getString(EVENTS_LIST_KEY, null)?.let { Event.parseEvents(it) }
        val event = sharedPreferences.getString(EVENT_KEY, null)?.let { Event.parseEvent(it) }
        // A stored user that fails to parse, or exhausts memory while parsing, is treated as
        // absent.
        val storedUser = sharedPreferences.getString(USER_KEY, null)?.let { json ->
            val userJson: User.UserJson? = try {
                gson.fromJson<User.UserJson>(json, object : TypeToken<User.UserJson>() {}.type)
            } catch (e: Exception) {
                null
            } catch (e: OutOfMemoryError) {
                null
            }
            userJson?.let { User(it, cryptAEAD, event?.id ?: 0L) }
        }
        filterRepository = FilterRepository(
            storedUser?.accountId,
            storedUser?.token,
            event?.webUrl,
            Locale.getDefault().language,
            sharedPreferences,
            userAgent,
            null
        )
        if (event != null) {
            val eventId = event.id
            val databasePath = context.getDatabasePath("expo_$eventId.db")
            val databaseShmPath = context.getDatabasePath("expo_$eventId.db-shm")
            val databaseWalPath = context.getDatabasePath("expo_$eventId.db-wal")
            // a per-event database is renamed to the shared database file
            if (databasePath.exists() || databaseShmPath.exists() || databaseWalPath.exists()) {
                // The synchronization timestamps for this event and the last user synchronization
                // are removed when a per-event file is moved.
                sharedPreferences.remove(TIMESTAMP_COMMON_DB_SYNCHRONIZATION + eventId)
                sharedPreferences.remove(TIMESTAMP_VISITOR_SYNCHRONIZATION + eventId)
                sharedPreferences.remove(TIMESTAMP_LAST_USER_SYNCHRONIZATION)
                val appDatabasePath = context.getDatabasePath("app_data.db")
                val appDatabaseShmPath = context.getDatabasePath("app_data.db-shm")
                val appDatabaseWalPath = context.getDatabasePath("app_data.db-wal")
                // The main file, -shm and -wal files move separately; each replaces an existing
                // target file of the same kind.
                if (databasePath.exists()) {
                    if (appDatabasePath.exists()) {
                        appDatabasePath.delete()
                    }
                    databasePath.renameTo(appDatabasePath)
                }
                if (databaseShmPath.exists()) {
                    if (appDatabaseShmPath.exists()) {
                        appDatabaseShmPath.delete()
                    }
                    databaseShmPath.renameTo(appDatabaseShmPath)
                }
                if (databaseWalPath.exists()) {
                    if (appDatabaseWalPath.exists()) {
                        appDatabaseWalPath.delete()
                    }
                    databaseWalPath.renameTo(appDatabaseWalPath)
                }
            }
        }
        val database = AppDatabase(
            context,
            event?.id,
            event?.placeId,
            storedUser?.accountId,
            storedUser?.token,
            storedUser != null && (storedUser.isExhibitor || storedUser.isMember),
            sharedPreferences
        )
        try {
            // Opening the writable database forces it to be created or migrated now; a failure is
            // only logged and the instance is still used.
            database.openHelper.writableDatabase
            database.updateTimes()
        } catch (e: Exception) {
            e.extendedLog(TAG, "init app database")
        }
        dbRoom = database
        FirebaseCrashlytics.getInstance().log("dbRoom initialized")
        scanStoreManager = ScanStoreManager(
            EPApplication.epApp,
            ScanRepositoryImpl(dbRoom, commonSettings.apiUrl, userAgent),
            this
        )
        FirebaseCrashlytics.getInstance().log("scanStoreManager initialized")
        recommendationManager = RecommendationManager(database, ApiServiceRepository.apiAuthorizedRepository)
        FirebaseCrashlytics.getInstance().log("recommendationManager initialized")
        bannerManager = BannerManager(database, EPApplication.epApp)
        FirebaseCrashlytics.getInstance().log("bannerManager initialized")
        // Event and user ids are written only when the database holds none.
        if (database.event == null && event != null) {
            database.updateEvent(event.id, event.placeId)
        }
        if (database.user == null) {
            database.updateUser(storedUser?.accountId, storedUser?.token)
        }
        eventsList = list
        this.event = event
        // Re-running the setter after the event is set applies the OTP rule to the restored
        // activation and updates activationFlow.
        activationAction = activationAction
        // The account is loaded in the background and then config is re-assigned so its
        // permissions reflect the account.
        storedUser?.let {
            CoroutineScope(SupervisorJob()).launch {
                val account = withContext(Dispatchers.IO) {
                    dbRepository?.userAccount(it.accountId)
                }
                _userAccountState.value = account
                storedUser.account = account
                if (this@AppDelegate.event != null) {
                    config = this@AppDelegate.event?.config
                }
            }
        }
        user = storedUser
        try {
            // Stored badges are restored as is; a parse failure leaves the badge list null.
            _badgeList.value = sharedPreferences.getString(TAG_PREFERENCE_BADGE_LIST, null)?.let { json ->
                try {
                    UserBadgeDescription.gson.fromJson<List<UserBadgeDescription>>(
                        json,
                        object : TypeToken<List<UserBadgeDescription>>() {}.type
                    )
                } catch (e: Exception) {
                    null
                } catch (e: OutOfMemoryError) {
                    null
                }
            }
        } catch (e: Exception) {
            e.extendedLog(TAG)
        }
    }

    // Success with data stores the list in preferences and the flow; success without data changes
    // nothing; an error is only logged.
    suspend fun requestBadgeDescription(eventId: Long, userId: Long, userToken: String?) {
        val response = withContext(Dispatchers.IO + exceptionHandler) {
            requestDigitalBadge(userId, eventId, userToken.orEmpty())
        }
        when (val status = response.status) {
            Resource.Status.Success -> {
                response.data?.let {
                    try {
                        sharedPreferences.set(TAG_PREFERENCE_BADGE_LIST, UserBadgeDescription.gson.toJson(it))
                        _badgeList.value = it
                    } catch (e: Exception) {
                        e.extendedLog(TAG)
                    }
                }
            }
            is Resource.Status.Error -> {
                Log.e(TAG, "requestBadgeDescription error: ${status.error.message}")
            }
            else -> {}
        }
    }

    fun sendPushToken(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The token is stored before the user check, so afterStartMainActivity can resend it
            // once a user logs in.
            sharedPreferences.put(PUSH_TOKEN, token)
            if (user == null) return@launch
            val response = withContext(Dispatchers.IO) {
                sendPushTokenResponse(token)
            }
            when (val status = response.status) {
                is Resource.Status.Error -> {
                    Log.e(TAG, "sendPushToken: onFailure", status.error.exception)
                    FirebaseCrashlytics.getInstance().recordException(status.error.exception)
                }
                else -> {}
            }
        }
    }


    // Without a user, this still restarts the socket and analytics for the event, sends scans and
    // updates the filter repository.
    suspend fun updateUserAccount(): Unit {
        val userValue = user
        if (userValue != null) {
            val account = withContext(Dispatchers.IO) {
                dbRepository?.userAccount(userValue.accountId)
            }
            // When the account is not in the database, the account, config, lead flag and scanned
            // flag stay as they were, but scans are still transferred.
            if (account != null) {
                FirebaseCrashlytics.getInstance().log(
                    "update user account: event ${event?.id}, account ${userValue.accountId}, object types ${userValue.objectTypes}"
                )
                _userAccountState.value = account
                userValue.account = account
                event?.run { this@AppDelegate.config = this.config }
                dbRoom.updateLead(userValue.accountId, userValue.isMember || userValue.isExhibitor)
                // Unlike the setters, this uses the freshly loaded account's person flag.
                _enableScannedMy.value = event?.enableScannedMy == true && account.isPerson
                userLaunch(userValue)
            }
            event?.run {
                scanStoreManager.transferScans(this.id, userValue.accountId)
            }
        }
        event?.run {
            analyticManager.update(id, user?.accountId, user?.token, user?.objectTypes)
            startSocketService(user, id)
        }
        scanStoreManager.sendScans()
        filterRepository.updateParameters(
            user?.accountId,
            user?.token,
            event?.webUrl,
            Locale.getDefault().language
        )
    }

    // The current event is refreshed only when the new list contains its id.
    fun updateEvents(list: List<Event>) {
        eventsList = list
        list
            .firstOrNull { event != null && it.id == event?.id }
            ?.run {
                updateEventFrom(this)
            }
    }

    fun updateEventFrom(eventFrom: Event) {
        // Does nothing when no event is set.
        event?.run {
            // True when track colors and sponsor stroke color both match, so the color reset below
            // is skipped.
            val isEmptyColorsChange = (eventFrom.config?.trackColors == this.config?.trackColors &&
                    eventFrom.sponsorStrokeColor == this.sponsorStrokeColor)

            // Permissions are applied to the incoming config before it becomes current.
            eventFrom.config = eventFrom.config?.updatePermissions(user?.account, eventFrom.permissions ?: listOf())

            this@AppDelegate.event = eventFrom

            if (!isEmptyColorsChange) {
                ColorManager.clear()
                _colorTimeSignature.value = System.currentTimeMillis()
            }
        }
    }

    // The state is set on the main dispatcher, so observers see it after this call returns.
    fun finishActivities(doFinish: FinishActivitiesState = FinishActivitiesState.None) {
        MainScope().launch {
            _finishActivitiesState.value = doFinish
        }
    }

    val userBadgeType: Fragment get() {
        // The external badge web view is used only when the event config enables it and the user
        // has a non-empty external badge URL; each access creates a new fragment.
        if (event?.n200Config?.isExternalBadge == true && !user?.externalBadgeUrl.isNullOrEmpty()) {
            return UserExternalBadgeWebViewFragment()
        }
        return UserBadgeFragment()
    }

    val isTeam: Boolean
        get() = user?.account?.account?.exhibitorRole != null

    fun isGooglePlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(EPApplication.epApp) == ConnectionResult.SUCCESS
    }

    // Each access builds a new wrapper, and returns null whenever the database is closed;
    // updateRepository follows the same rule.
    val dbRepository: DbRepository? get() {
        return if (dbRoom.isOpen) DbRepositoryRoom(dbRoom) else null
    }

    val updateRepository: RepositoryUpdate? get() {
        return if (dbRoom.isOpen) RepositoryUpdate(dbRoom) else null
    }

    fun getSystemNotificationId() = systemNotificationId

    fun setSystemNotificationId(value: Int) {
        systemNotificationId = value
        sharedPreferences.put(SYSTEM_NOTIFICATION_KEY, value)
    }

    // Reads the value saveSelectedMyBadge stores as a decimal string; null when none is stored.
    fun getSavedMyBadgeId(): Int? {
        return sharedPreferences.getString(TAG_SELECTED_MY_BADGE_ID, null)?.toInt()
    }

    fun saveSelectedMyBadge(badgeId: Int) {
        sharedPreferences.set(TAG_SELECTED_MY_BADGE_ID, badgeId.toString())
    }

    // Returns 0 when no sync time was recorded, never null.
    fun getLastGoogleCalendarTimeSync(): Long? = sharedPreferences.getLong(LAST_TIME_GOOGLE_CALENDAR_SYNC, 0L)

    fun getLastOutlookCalendarTimeSync(): Long? = sharedPreferences.getLong(LAST_TIME_OUTLOOK_CALENDAR_SYNC, 0L)

    fun setLastGoogleCalendarTimeSync(value: Long?) {
        lastGoogleCalendarTimeSync = value
        sharedPreferences.set(LAST_TIME_GOOGLE_CALENDAR_SYNC, value)
    }

    fun setLastOutlookCalendarTimeSync(value: Long?) {
        lastOutlookCalendarTimeSync = value
        sharedPreferences.set(LAST_TIME_OUTLOOK_CALENDAR_SYNC, value)
    }

    // Loaded from preferences on first read; the setter stores its JSON or removes the value
    // through set with null.
    var benefits: BenefitsWrap? = null
        get() {
        if (field == null) {
            sharedPreferences.getString(BENEFITS_KEY, null)?.let {
                field = BenefitsWrap.fromJson(it)
            }
        }
        return field
    }
        set(value) {
        field = value
        sharedPreferences.set(BENEFITS_KEY, value?.let { gson.toJson(it) })
    }

    var floorplanUrl: String?
        get() {
        // The key joins the fixed prefix with the event id, 0 without an event; for event 42 it is
        // "Floorplan URL42".
        return sharedPreferences.getString(FloorplanUrl + (event?.id ?: 0L), null)
    }

        set(value) {
        sharedPreferences.set(FloorplanUrl + (event?.id ?: 0L), value)
    }

    fun getScheduleViewType(): ScheduleViewType {
        return config?.scheduleDefaultViewType ?: ScheduleViewType.List
    }

    // Each of these three setters changes the user in memory, then re-encrypts and stores the
    // whole user JSON under the same key.
    fun setExternalBadgeUrl(url: String) {
        user?.externalBadgeUrl = url
        sharedPreferences.set(USER_KEY, user?.toJson(cryptAEAD, event?.id ?: 0L))
    }

    fun setExternalScannerUrl(url: String) {
        user?.externalScannerUrl = url
        sharedPreferences.set(USER_KEY, user?.toJson(cryptAEAD, event?.id ?: 0L))
    }

    fun setVATEnable(enable: Boolean) {
        user?.enableVAT = enable
        sharedPreferences.set(USER_KEY, user?.toJson(cryptAEAD, event?.id ?: 0L))
    }

    // Both the field and the stored flag are cleared, so the getter returns false from now on.
    fun setStartAuthorized() {
        needStartAuthorization = false
        sharedPreferences.put(TAG_NEED_START_AUTHORIZATION, false)
    }

    // Each access builds a new object whose values are fixed at that moment, not read again later.
    val linkParams: OAuthLinkBuilderParams get() {
        return object : OAuthLinkBuilderParams {
            override val apiUrl: String = event?.apiUrl ?: ""
            override val frontUrl: String? = event?.webUrl
            override val userId: Long? = user?.accountId
            override val userToken: String? = user?.token
            override val eventId: Long? = event?.id
            override val deviceUID: String = this@AppDelegate.deviceUID
            override val language: String = locale.language
        }
    }

    // Chooses the legacy storage permissions below API 33 and the media permissions from API 33
    // on; when any is missing, the full array is requested and false is returned, with the result
    // delivered to the activity under requestCode.
    fun checkStoragePermissionGranted(activity: Activity, requestCode: Int): Boolean {
        val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            STORAGE_PERMISSIONS
        } else {
            STORAGE_PERMISSIONS_TIRAMISU
        }

        val permissionList: MutableList<String> = mutableListOf()
        for (permissionItem in permission) {
            val permissionState = activity.checkSelfPermission(permissionItem)
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissionItem)
            }
        }

        if (permissionList.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, permission, requestCode)
            return false
        }
        return true
    }

    fun chooseEventLaunchActivity() {
        // The event is cleared first. ChooseEventLaunchActivity sets NEW_TASK (required when
        // starting from the application context) and asks the launch screen for the event list.
        event = null
        val context = EPApplication.epApp
        val intent = Intent(context, LaunchActivity::class.java).also(ChooseEventLaunchActivity)
        context.startActivity(intent, null)
    }

    fun afterStartMainActivity() {
        // Push delivery is enabled and a stored token resent only when both an event and a user
        // are set.
        if (event != null && user != null) {
            FCMHandler.enableFCM()
            sharedPreferences.getString(PUSH_TOKEN, null)?.run {
                sendPushToken(this)
            }
        }
    }

    // The callback receives true, posted to a new Main-dispatched coroutine, when the database has
    // an event; otherwise it receives false and runs at once on the calling thread.
    fun stopSynchronization(callback: (Boolean) -> Unit) {
        if (dbRoom.event != null) {
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                callback(true)
            }
        } else {
            callback(false)
        }
    }

    fun updateLocale() {
        val newLocale = Locale.getDefault()
        // A null list of available locales allows any language.
        val enableByAvailableLocales = commonSettings.availableLocales?.any { it == newLocale.language } ?: true
        // Only a language change the app supports triggers the reset; for example current "en",
        // system "de" and available ["en","fr"] changes nothing.
        if (newLocale.language != locale.language && enableByAvailableLocales) {
            stopSynchronization {
                locale = newLocale
                sharedPreferences.put(LANGUAGE_SYNCHRONIZATION, newLocale.language)
                // Synchronization times are cleared and a one-time sync started, and cached date
                // formatters are dropped so dates follow the new locale.
                dbRoom.clearAllTime()
                SynchroManagerEvent.startNowOneTime()
                val user = user
                filterRepository.updateParameters(
                    user?.accountId,
                    user?.token,
                    event?.webUrl,
                    locale.language
                )
                DateTimePatterns.formatterMap.clear()
            }
        }
    }

    // Marks by uuid alone, passing 0 as the id.
    fun updateNotificationReadStatus(uuid: String) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            markNotificationReadSuspend(0, uuid)
        }
    }

    companion object {
        const val LANGUAGE_SYNCHRONIZATION = "languageSynchronization"
        private const val LAST_TIME_GOOGLE_CALENDAR_SYNC = "lastTimeGoogleCalendarSync"
        private const val LAST_TIME_OUTLOOK_CALENDAR_SYNC = "lastTimeOutlookCalendarSync"
        private const val TIMESTAMP_VISITOR_SYNCHRONIZATION = "lastVisitorSynchronization"
        private const val TIMESTAMP_LAST_USER_SYNCHRONIZATION = "lastUserSynchronization"
        private const val TIMESTAMP_COMMON_DB_SYNCHRONIZATION = "lastDbSynchronization"
        private const val MASTER_KEY_URI = "android-keystore://EP_app_master_key"
        private const val TINK_KEYSET_NAME = "EP_app_keyset"
        private const val PREF_FILE_NAME = "EP_app_pref"

        private const val TAG = "AppDelegate"

        private const val HTTPS = "https://"

        private const val EVENTS_LIST_KEY = "exhibitions list"
        private const val USER_KEY = "com.teldelor.user"
        private const val LAST_EXHIBITION_ID = "lastExhibitionId"
        private const val EVENT_KEY = "com.teldelor.AppDelegate.getInstance().event"
        private const val DeviceUniqueId = "com.teldelor.AppDelegate.getInstance().device_unique_id"
        private const val TAG_NEED_START_AUTHORIZATION = "com.teldelor.authorized"
        const val NotificationDeleteAction = "com.teldelor.informanorthamerica.app1.NOTIFICATION_DISMISSED"

        private const val ACTIVATION_ACTION_KEY = "activation.action.key"

        private const val PUSH_TOKEN = "FCM token"

        private const val SYNCHRONIZE_STOPPED = "synchronise_stopped"

        private const val TAG_PREFERENCE_BADGE_LIST = "user badge list"

        private const val TAG_SELECTED_MY_BADGE_ID = "selected_my_badge_id"

        /**
         * Guarded by LOCK in getInstance and volatile so every thread sees the assigned instance.
         */
        @Volatile
        private var sInstance: AppDelegate? = null

        var hideRescheduleButton = false

        private const val LAST_VERSION = "last app version"
        private const val CLIENT_CATEGORIES = "clientAuthorized categories"

        private const val SYSTEM_NOTIFICATION_KEY = "system.notification.id"

        private const val FLOOR_PLAN_HALL_ID = "FloorPlanHallId"
        private const val FLOOR_PLAN_STAND_ID = "FloorPlanStandId"

        private const val FloorplanUrl = "Floorplan URL"

        private const val BENEFITS_KEY = "stored benefits"

        /**
         * Built once from the application id, version name and SDK level, for example
         * "<applicationId> v.<version> (34)".
         */
        val userAgent: String by lazy {
            "${BuildConfig.APPLICATION_ID} v.${BuildConfig.VERSION_NAME} (${Build.VERSION.SDK_INT})"
        }

        private val LOCK = Any()

        val STORAGE_PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        val STORAGE_PERMISSIONS_TIRAMISU = arrayOf(
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES
        )

        /**
         * The lock ensures only one instance is created and stored, even when several threads call
         * this at once.
         */
        @JvmStatic
        fun getInstance(): AppDelegate {
            return synchronized(LOCK) {
                sInstance ?: AppDelegate().also { sInstance = it }
            }
        }

        /**
         * Java callers see this as instance(); it delegates to getInstance.
         */
        val instance: AppDelegate
            @JvmName("instance") get() = getInstance()
    }
}
