/*
 * Drives the signed-in app through its menu into content pages and checks what their web views
 * were given to show. Each test starts from open, which signs in, steps back and taps a menu row.
 * It then searches the window's view tree with webViews and reads, through Robolectric shadows,
 * the HTML or URL each web view was last asked to load. Tests that need other server answers call
 * serveChangedData before open. The download and basket tests act the web view's part themselves,
 * either by calling its download listener or by fetching its URL.
 */
package com.teldelor.demo.fragments

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The content modules of Demo Expo 2030's menu (its "Visitor info" section and the basket), opened by Anna. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ContentPagesTest : AppJobTest() {

    /**
     * Each call signs in afresh and then goes through step twice, first with "back" and then with
     * a tap on the row whose text is item. The result is whatever activity step hands back after
     * the tap.
     */
    private fun open(item: String): Activity = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap $item")

    /**
     * Depth-first walk. A WebView is returned alone without looking inside it, and any other
     * ViewGroup contributes its children's results in child order. A leaf that is neither yields
     * an empty list, so a screen with no web view gives an empty list rather than null.
     */
    private fun webViews(view: View): List<WebView> = if (view is WebView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { webViews(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun theCustomPagesShowAsTabsWithTheirContent() {
        val venue = open("Venue")
        val screen = AppHost.screen(venue)
        assertTrue(screen, "Getting there" in screen && "Opening hours" in screen)
        // lastLoadDataWithBaseURL is null for a web view that was only given a URL, so mapNotNull
        // keeps just the pages loaded as inline HTML. The assertion looks for the heading and the
        // first line as one exact substring, so any change in the markup between them fails it.
        val pages = webViews(venue.window.decorView).mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }
        assertTrue(pages.toString(), pages.any { "<h1>Getting there</h1><p>Tram 4 to Messe Nord" in it })
    }

    @Test
    fun aCustomPageWithAnEmptyBackgroundColourShowsItsContent() {
        // The replace matches this exact key, order and spacing in the served text. A change in
        // how that text writes the Getting there entry must be mirrored here, or the colour keys
        // are not inserted.
        serveChangedData { it.replace("{\"name\": \"Getting there\",", "{\"name\": \"Getting there\", \"enable_background_color\": true, \"background_color\": \"\",") }
        val venue = open("Venue")
        val pages = webViews(venue.window.decorView).mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }
        assertTrue(pages.toString(), pages.any { "<h1>Getting there</h1>" in it })
    }

    @Test
    fun aCustomPageRecreatedFromItsArgumentsShowsItsContent() {
        val venue = open("Venue") as FragmentActivity
        // Collects fragments from the activity's manager and, recursively, from every child
        // manager, with each parent before its children. The page fragment is therefore found
        // however deep it is nested.
        fun tree(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + tree(it.childFragmentManager) }
        // first() throws if no FullInfoPageFragment is anywhere in the tree, so the test fails
        // here when the Venue row opens something else.
        val shown = tree(venue.supportFragmentManager).filterIsInstance<FullInfoPageFragment>().first()
        // After the process died, the system makes the page anew from its class and its saved arguments alone.
        val page = FragmentFactory().instantiate(venue.classLoader, FullInfoPageFragment::class.java.name).apply { arguments = Bundle(shown.requireArguments()) }
        // Copying the bundle leaves the shown fragment's arguments untouched. commitNow runs the
        // add at once, so the new page's view exists before it is settled and read.
        venue.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        AppHost.settle(venue)
        // Only the new page's own view is searched, so content from the original fragment still on
        // screen cannot satisfy the check. Text from either of the two tabs counts.
        val loaded = webViews(page.requireView()).mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }
        assertTrue(loaded.toString(), loaded.any { "Tram 4 to Messe Nord" in it || "Daily from 9:00" in it })
    }

    @Test
    fun theWebPageLoadsItsLinkAndDownloadsAFileItOffers() {
        val guide = open("Expo Guide")
        val page = server.url() + "docs/guide.html"
        // Picks the web view whose last loaded URL is exactly the server's guide page. If none
        // loaded it, the result is null and the next assertion reports the screen's text.
        val web = webViews(guide.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl == page }
        assertTrue(AppHost.screen(guide), web != null)
        // The device's shared storage has its Download folder.
        val downloads = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        val file = File(downloads, "exhibitor-manual.pdf")
        // The expected bytes come from a path relative to the working directory, so the test must
        // run from a directory whose parent holds the server data.
        val manual = File("../stubs/server/data/docs/exhibitor-manual.pdf").readBytes()
        try {
            // The web view's part: the page's download link answers with a file.
            shadowOf(web!!).downloadListener.onDownloadStart(server.url() + "docs/exhibitor-manual.pdf", web.settings.userAgentString,
                "attachment; filename=\"exhibitor-manual.pdf\"", "application/pdf", manual.size.toLong())
            // Polls up to 25 times and acts a one-unit wait only while the file is still shorter
            // than the manual, so a download that finishes early needs no further waiting. If it
            // is still incomplete after 25 rounds, the byte comparison below fails.
            repeat(25) { if (file.length() < manual.size) AppHost.act(guide, "wait 1") }
            assertArrayEquals(manual, file.readBytes())
        } finally {
            // Deleting in finally removes the file from the shared Download folder even when the
            // assertion fails, so a later run cannot pass on a copy left behind.
            file.delete()
        }
    }

    @Test
    fun aDocumentOfTheListOpensInTheBrowser() {
        val documents = open("Documents")
        // The device's browser, which opens web links.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // The browser is registered with an intent filter for VIEW with the default category on
        // http links. This gives the package manager an activity that the document link can
        // resolve to.
        shadowOf(documents.packageManager).addActivityIfNotPresent(browser)
        shadowOf(documents.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        AppHost.act(documents, "tap Exhibitor manual")
        // nextStartedActivity is null if the activity started nothing, and the assertion then
        // fails against the expected URL.
        val opened = shadowOf(documents).nextStartedActivity
        assertEquals(server.url() + "docs/exhibitor-manual.pdf", opened?.dataString)
    }

    @Test
    fun theBasketPageShowsTheUsersBasket() {
        val main = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        // Anna has put "Storing the Sun" into her basket.
        runBlocking { ApiServiceRepository.apiAuthorizedRepository.addSessionToBasket(403) }
        // single() demands exactly one web view on the basket screen. The URL must start with the
        // sign-in path carrying the account id and the current token as hash, and end with the
        // basket redirect; whatever lies between is not checked.
        val url = shadowOf(webViews(step(main, "tap Basket").window.decorView).single()).lastLoadedUrl
        // user!! fails the test outright if no user is signed in at this point.
        val token = AppDelegate.instance.user!!.token
        assertTrue(url, url.startsWith(server.url() + "oauth/loginSSO?accountid=1001&hash=$token&") && url.endsWith("&redirect=basket"))
        // The web view's part: it loads the page the link signs in to.
        val page = java.net.URL(url).readText()
        // The page is fetched directly from the local server. The check therefore covers both the
        // token in the link and the basket contents added before the tap.
        assertTrue(page, "Anna Berg" in page && "<li>Storing the Sun</li>" in page)
    }
}
