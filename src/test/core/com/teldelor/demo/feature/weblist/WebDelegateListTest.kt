/*
 * Signs in as Anna and opens web lists that each test first adds to the served event menu. The
 * delegates list shows in an in-app WebView, checked through the URL that view last loaded; the
 * exhibitor events lists open in a custom tab, which tabPage waits for among the started
 * activities. Both paths then download the linked page from the server to check its entries.
 */
package com.teldelor.demo.feature.weblist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.feature.core.FeatureToggleCoordinator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Properties

/** The event's web lists opened by Anna from the menu: the delegates (menu type `edelegates`) and the exhibitors' events. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class WebDelegateListTest : AppJobTest() {

    /**
     * Collects every WebView under the view, depth first; a view that is neither a WebView nor a
     * ViewGroup adds nothing.
     */
    private fun webViews(view: View): List<WebView> = if (view is WebView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { webViews(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun theDelegatesPageOpensSignedIn() {
        // The event's menu holds the web list of delegates.
        serveChangedData { it.replace("{\"id\": 40, \"type\": \"basket\"",
            "{\"id\": 41, \"type\": \"edelegates\", \"title\": \"Delegates online\", \"order\": 11}, {\"id\": 40, \"type\": \"basket\"") }
        val delegates = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Delegates online")
        // singleOrNull gives null unless exactly one WebView has loaded a URL, and orEmpty turns
        // that into an empty string, so the assertion below fails with the screen dump.
        val url = webViews(delegates.window.decorView).mapNotNull { shadowOf(it).lastLoadedUrl }.singleOrNull().orEmpty()
        // The link must carry Anna's account (1001), the signed-in user's token as hash, and end
        // with the delegates redirect.
        val token = AppDelegate.instance.user!!.token
        assertTrue(AppHost.screen(delegates) + url,
            url.startsWith(server.url() + "oauth/loginSSO?accountid=1001&hash=$token&") && url.endsWith("&redirect=edelegates"))
        // The web view's part: the page lists the event's participants, not the exhibitors' own accounts.
        val page = java.net.URL(url).readText()
        assertTrue(page, "<li>Ben Osei</li>" in page && "<li>Elif Kaya</li>" in page && "Nordlicht Tools" !in page)
    }

    /** The page a menu item opens in a custom tab (the app's external link). */
    private fun tabPage(main: Activity, item: String): String {
        AppHost.act(step(AppHost.settle(main), "back"), "tap $item")
        // Polls up to 50 times, each time running 100 ms of main-looper time and sleeping 100 ms
        // of real time, so the tab has about five seconds to start; the first started activity
        // ends the loop, and none leaves tab null.
        val tab = (1..50).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        // The custom-tabs session extra marks the intent as built by CustomTabsIntent.
        assertTrue("$tab", tab!!.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        return java.net.URL(tab.dataString).readText()
    }

    @Test
    fun theExhibitorEventsPagesListAllAndTheUsersOwn() {
        serveChangedData { it.replace("{\"id\": 40, \"type\": \"basket\"", "{\"id\": 42, \"type\": \"ex_events_list\", \"title\": " +
            "\"Exhibitor events\", \"order\": 11}, {\"id\": 43, \"type\": \"my_ex_events\", \"title\": \"My exhibitor events\", " +
            "\"order\": 12}, {\"id\": 40, \"type\": \"basket\"") }
        // The device's settings switch the web list of the exhibitor events on (`features` of app.properties).
        val settings = EPApplication::class.java.getDeclaredField("properties").apply { isAccessible = true }.get(null) as Properties
        // The features setting is read by reflection from EPApplication's static properties and
        // gets the toggle appended after a comma; the coordinator then fetches its config again,
        // all before the sign-in.
        settings["features"] = "${settings["features"]},ExhibitorEventsWebList"
        FeatureToggleCoordinator.getInstance().fetchFeaturesConfig()
        try {
            val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
            val all = tabPage(main, "Exhibitor events")
            assertTrue(all, "Anna Berg" in all && "<li>Torque Tools Live Demo (Nordlicht Tools)</li>" in all &&
                "<li>Warehouse Robotics Tour (Osei Logistics)</li>" in all)
            // Anna saved the first.
            val own = tabPage(main, "My exhibitor events")
            assertTrue(own, "<li>Torque Tools Live Demo (Nordlicht Tools)</li>" in own && "Warehouse" !in own)
        } finally {
            // AppHost.device() runs in finally, so it is called even when an assertion above
            // fails.
            AppHost.device()
        }
    }
}
