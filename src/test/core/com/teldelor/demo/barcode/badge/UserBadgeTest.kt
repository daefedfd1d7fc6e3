/*
 * Opens the My badge screen for a signed-in user. One test checks the badge's name, company and
 * code. The other enables external badges in the event data and checks that the badge page is
 * loaded in a visible web view.
 */
package com.teldelor.demo.barcode.badge

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class UserBadgeTest : AppJobTest() {
    @Test
    fun myBadgeShowsTheUsersNameCompanyAndCode() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        AppHost.act(main, "back")
        // settle is called before each action and each read, so the screen finishes its pending
        // work first.
        AppHost.act(AppHost.settle(main), "tap My badge")
        val screen = AppHost.screen(AppHost.settle(main))
        assertTrue(screen, listOf("Anna Berg", "Nordlicht Tools", "EXPO-1001").all { it in screen })
    }

    /**
     * Collects WebViews depth-first through every ViewGroup. A view that is neither contributes
     * nothing.
     */
    private fun webViews(view: View): List<WebView> = if (view is WebView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { webViews(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun myBadgeOfAnEventWithExternalBadgesShowsTheUsersBadgePage() {
        // The event's badges live on an outside page; the server gives Anna the address of hers.
        serveChangedData { it.replace("\"title\": \"Demo Expo 2030\",", "\"title\": \"Demo Expo 2030\", \"n200\": {\"external_badge\": true},")
            .replace("\"company\": \"Nordlicht Tools\",", "\"company\": \"Nordlicht Tools\", \"external_badge_url\": \"{server}/docs/guide.html?badge=1001\",") }
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        AppHost.act(main, "back")
        AppHost.act(AppHost.settle(main), "tap My badge")
        // singleOrNull on shown views requires exactly one visible WebView; any hidden ones are
        // ignored.
        val page = webViews(AppHost.settle(main).window.decorView).singleOrNull { it.isShown }
        assertTrue(AppHost.screen(main), page != null)
        // The URL is compared from after the port, since the {server} placeholder in the data
        // becomes the server's address. substringAfter returns the whole string when 8089 is
        // absent, so that case fails too.
        assertEquals(AppHost.screen(main), "/docs/guide.html?badge=1001", shadowOf(page).lastLoadedUrl?.substringAfter("8089"))
    }
}
