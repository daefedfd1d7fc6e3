/*
 * Sets up the app process: it turns on crash reporting, reads the connectivity-probe endpoint from
 * a bundled properties file, creates the notification channels, starts EmojiCompat on a background
 * thread and prepares the AppDelegate during onCreate. The instance publishes itself through the
 * companion's epApp as soon as it is constructed. The isAppDelegatePrepared flag guards
 * preparation, so once onCreate or prepareAppDelegate has run the prepare steps, the other path
 * skips them.
 */
package com.teldelor.demo.app

import android.app.NotificationManager
import android.content.res.Resources
import android.graphics.Typeface
import android.util.Log

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration

import com.teldelor.demo.feature.core.FeatureToggleCoordinator
import com.teldelor.demo.floorplan.FloorPlanInfoHelper
import com.teldelor.demo.notification.FCMHandler
import com.teldelor.demo.notification.NotificationActionType
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.MyLifecycleHandler
import com.teldelor.libraries.utils.extension.availabilityProbeHost
import com.teldelor.libraries.utils.extension.availabilityProbePort
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import java.util.Properties
import java.util.concurrent.Executors

@Keep
class EPApplication : MultiDexApplication(), Configuration.Provider {

    init {
        // Set in the constructor, before onCreate, so epApp and the lazy floorPlanInfoHelper work
        // as soon as the process creates this object.
        epApp = this
    }

    /**
     * Assigned in onCreate, and prepareAppDelegate reads it, so calling that before onCreate
     * throws for an uninitialized lateinit property.
     */
    private lateinit var appDelegate: AppDelegate
    val appDelegateIsInitialized: Boolean
        get() = this::appDelegate.isInitialized

    private val singleRunner = ControlledRunner<AppDelegate>()

    private var isAppDelegatePrepared: Boolean = false

    /**
     * Adds or replaces an entry in Typeface's private static sSystemFontMap through reflection.
     * Any failure, such as the field being absent, is logged and returned as false.
     */
    private fun injectTypeface(fontFamily: String, typeface: Typeface): Boolean {
        try {
            val field = Typeface::class.java.getDeclaredField("sSystemFontMap")
            field.isAccessible = true
            val fontMap = field.get(null) as HashMap<String, Typeface>
            fontMap[fontFamily] = typeface
            return true
        } catch (e: Exception) {
            Log.e("Font-Injection", "Failed to inject typeface.", e)
        }
        return false
    }

    /**
     * WorkManager reads this when it initializes on demand, and it logs only INFO and above.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

    companion object {
        private val TAG = EPApplication::class.java.simpleName
        private const val USE_BUNDLED_EMOJI = true
        private const val ImportantChannelName = "Important Notifications"

        // Created on first access, which needs epApp to be set already.
        val floorPlanInfoHelper by lazy { FloorPlanInfoHelper.create(epApp) }

        @JvmStatic
        lateinit var epApp: EPApplication
            private set

        lateinit var appResources: Resources
            private set

        var mainViewActive = false

        // Shared cache for getProperty, null until the first lookup.
        private var properties: Properties? = null
    }

    /**
     * Package name, a space, then the channel name, e.g. package x.y gives "x.y Important
     * Notifications".
     */
    val importantChannelId: String by lazy { "${packageName} $ImportantChannelName" }

    fun getProperty(key: String): String? {
        var value: String? = null
        try {
            // The file is loaded only once. If the resource is missing or loading fails, the
            // object stays non-null, and later calls return null without reloading.
            if (properties == null) {
                properties = Properties()
                val classLoader = EPApplication::class.java.classLoader
                classLoader
                    ?.getResourceAsStream("assets/app.properties")
                    ?.use { properties?.load(it) }
            }

            value = properties?.getProperty(key)
        } catch (e: Exception) {
            Log.e("Application", "Error reading properties file:", e)
        }
        return value
    }

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().log("Application#onCreate")

        appResources = resources

        // The connectivity probe connects to the host and port the app's settings name.
        getProperty("availabilityProbeHost")?.let { availabilityProbeHost = it }
        // A value that isn't a whole number, e.g. "80a", leaves the current port unchanged.
        getProperty("availabilityProbePort")?.toIntOrNull()?.let { availabilityProbePort = it }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        registerActivityLifecycleCallbacks(MyLifecycleHandler())

        // Every NotificationActionType constant gets its own channel.
        NotificationActionType.values().forEach { 
            it.createNotificationChannel(this)
        }

        FCMHandler.createNotificationChannel(
            context = this,
            importance = NotificationManager.IMPORTANCE_HIGH,
            showBadge = true,
            name = ImportantChannelName,
            description="Notification channel for Important Information.", 
            channelId = importantChannelId)

        // EmojiCompat init runs on this single-thread executor, so onCreate doesn't wait for it.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            // Library setup kept off the main thread
            EmojiCompat.init(BundledEmojiCompatConfig(applicationContext))
        }

        FirebaseCrashlytics.getInstance().log("$TAG#AppDelegate.getInstance()")
        // Wall-clock time around fetching and preparing the AppDelegate, logged to Crashlytics
        // below in milliseconds.
        val startTimeAppDelegate = System.currentTimeMillis()

        appDelegate = AppDelegate.getInstance()

        // Same guarded steps as prepareAppDelegate. Setting the flag afterwards makes later calls
        // there skip preparation and just return the instance.
        if (!isAppDelegatePrepared) {
            appDelegate.prepare(this)
            appDelegate.finishActivities()

            isAppDelegatePrepared = true
        }

        val timeAppDelegate = System.currentTimeMillis() - startTimeAppDelegate

        FirebaseCrashlytics.getInstance().log("$TAG#AppDelegate time: $timeAppDelegate")
        FirebaseCrashlytics.getInstance().log("$TAG#AppDelegate.getInstance() after")

        FeatureToggleCoordinator.getInstance().fetchFeaturesConfig()

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    /**
     * Runs its body through singleRunner.joinPreviousOrRun and returns appDelegate, preparing it
     * first only if that hasn't already been done.
     */
    suspend fun prepareAppDelegate(): AppDelegate = singleRunner.joinPreviousOrRun {
        if (!isAppDelegatePrepared) {
            appDelegate.prepare(this)
            appDelegate.finishActivities()

            isAppDelegatePrepared = true
        }

        return@joinPreviousOrRun appDelegate
    }
}
