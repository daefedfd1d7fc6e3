package com.teldelor.demo.feature.weblist

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The event's web list of delegates (menu type `edelegates`), opened by Anna from the menu. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class WebDelegateListTest : AppJobTest() {

    private fun webViews(view: View): List<WebView> = if (view is WebView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { webViews(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun theDelegatesPageOpensSignedIn() {
        // The event's menu holds the web list of delegates.
        serveChangedData { it.replace("{\"id\": 40, \"type\": \"basket\"",
            "{\"id\": 41, \"type\": \"edelegates\", \"title\": \"Delegates online\", \"order\": 11}, {\"id\": 40, \"type\": \"basket\"") }
        val delegates = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Delegates online")
        val url = webViews(delegates.window.decorView).mapNotNull { shadowOf(it).lastLoadedUrl }.singleOrNull().orEmpty()
        val token = AppDelegate.instance.user!!.token
        assertTrue(AppHost.screen(delegates) + url,
            url.startsWith(server.url() + "oauth/loginSSO?accountid=1001&hash=$token&") && url.endsWith("&redirect=edelegates"))
    }
}
