package com.teldelor.demo.tools.receiver

import android.content.Intent
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import java.time.Duration
import java.util.Locale

/** The device's language changes while the app runs: the app syncs again in it, if the app offers it (app.properties: en). */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class LanguageBroadcastReceiverTest : AppJobTest() {

    private val deviceLocale = Locale.getDefault()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun restore() {
        androidx.work.WorkManager.getInstance(app).cancelAllWork().result.get()
        Locale.setDefault(deviceLocale)
    }

    /** The user picks [locale] in the device's settings; returns the event feed requests the server gets in the next seconds. */
    private fun deviceLanguage(locale: Locale, until: (List<String>) -> Boolean = { false }): List<String> {
        server.takeRequests()
        Locale.setDefault(locale)
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        val feeds = ArrayList<String>()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(200)
            feeds += server.takeRequests().map { it.path!! }.filter { it.startsWith("/profileappnew?getSynchronise") }
            if (until(feeds)) return feeds
        }
        return feeds
    }

    @Test
    fun theAppResyncsInAnOfferedLanguageOnly() {
        // The app runs in its own process, where WorkManager runs its sync.
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        // German is not offered: the app stays in English and fetches nothing in German.
        val german = deviceLanguage(Locale.GERMAN)
        assertTrue(german.toString(), german.none { "lang=de" in it })
        assertEquals("en", AppDelegate.instance.locale.language)
        // The next start (a new process) takes the device's stored language.
        AppHost.endProcess()
        app.javaClass.getDeclaredField("isAppDelegatePrepared").apply { isAccessible = true }.set(app, false)
        app.onCreate()
        var activity = AppHost.start()
        repeat(5) { if (activity !is MainActivity) activity = AppHost.settle(activity) }
        assertEquals("de", AppDelegate.instance.locale.language)
        // Back to English, which the app offers: it fetches the event's data again, from the start, in English.
        val fresh = { feed: String -> Regex("[?&]timestamp=0(&|$)") in feed && Regex("[?&]lang=en(&|$)") in feed }
        val english = deviceLanguage(Locale.ENGLISH) { feeds -> feeds.any(fresh) }
        assertTrue(english.toString(), english.any(fresh))
        assertEquals("en", AppDelegate.instance.locale.language)
    }
}
