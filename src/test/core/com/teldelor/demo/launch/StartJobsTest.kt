/*
 * Covers starts that take other paths than the plain log-in form: an external log-in page in a web
 * view, a product link opened from outside the app, a start password gate, and an empty colour in
 * the event's config. Each test instance gets its own server on port 8089. Some tests stop it and
 * replace it with one serving a rewritten event.json, and stop shuts down whichever server is
 * current. steps works as in the other launch tests, and webView returns the first web view found
 * depth-first, or null.
 */
package com.teldelor.demo.launch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.teldelor.demo.AppHost
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.stubserver.StubServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()
    }

    private var server = StubServer().start(8089, File("../stubs/server/data"))

    @After
    fun stop() {
        server.stop()
        AppHost.endProcess()
    }

    private fun steps(start: Activity, vararg steps: String): Activity =
        steps.fold(start) { activity, step -> AppHost.act(activity, step); AppHost.settle(activity) }

    /**
     * Returns the view itself if it is a WebView, otherwise the first non-null result among its
     * children in order. A leaf that is not a WebView gives null.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun theExternalLogInPageLogsIn() {
        val launch = steps(AppHost.start(), "tap Demo Forum 2030")
        // The !! fails the test if the external log-in screen holds no web view.
        val web = webView(launch.window.decorView)!!
        val page = shadowOf(web).lastLoadedUrl
        assertEquals(server.url() + "index/login", page)
        // The browser's part: the page's form is posted and the server's answer leads on.
        val answer = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page)
            .post(FormBody.Builder().add("email", "anna.berg@example.org").add("password", "anna-2030").build()).build()).execute()
        // Redirects are not followed, so the Location header is read and resolved against the
        // request URL. This gives an absolute URI even when the header is relative.
        val next = Uri.parse(answer.request.url.resolve(answer.header("Location")!!).toString())
        // A hand-built main-frame GET redirect to that URI, handed to the web view's client as if
        // the web view had followed the redirect itself.
        val request = object : WebResourceRequest {
            override fun getUrl() = next
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client must return true, which tells the web view that the app handles the URL
        // instead of the web view loading it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        var activity = AppHost.settle(launch)
        // Settles up to five more times, stopping once the main activity is current.
        repeat(5) { if (activity !is MainActivity) activity = AppHost.settle(activity) }
        assertTrue(AppHost.screen(activity), activity is MainActivity && AppDelegate.instance.user?.accountId == 1001L)
    }

    @Test
    fun aProductLinkOpensTheProductInTheApp() {
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        // BROWSABLE is added because links from a browser only reach activities whose intent
        // filter lists that category.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-api.example/index?id=301&event_id=101&target=product"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The launcher hands the link to the activity whose intent filter takes it.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        // Checks that the manifest routes the link to LaunchActivity before the activity is built
        // with it directly.
        assertEquals(LaunchActivity::class.java.name, target.name)
        var activity = AppHost.settle(Robolectric.buildActivity(LaunchActivity::class.java, link).setup().get())
        // Settles up to five more times while LaunchActivity is still current, so the check below
        // runs on the activity it hands over to.
        repeat(5) { if (activity is LaunchActivity) activity = AppHost.settle(activity) }
        val screen = AppHost.screen(activity)
        // The product's name must show on a screen that is no longer the launch activity.
        assertTrue(screen, activity !is LaunchActivity && "Torque Wrench TX-5" in screen)
    }

    @Test
    fun theStartPasswordGateAsksAndAccepts() {
        // The event's config sets a start password: the app asks for it from the next start on.
        server.stop()
        // Same pattern as the update test: only event.json is copied, with start_authorization
        // inserted after an exact anchor text that must exist in the file.
        val data = java.nio.file.Files.createTempDirectory("server").toFile()
        File("../stubs/server/data/event.json").readText()
            .replace("\"clear\": 0, \"start_login_enable\": true, \"is_otp_mode_enabled\": false,",
                "\"clear\": 0, \"start_login_enable\": true, \"is_otp_mode_enabled\": false, \"start_authorization\": {\"user\": \"guest\", \"password\": \"gate-2030\"},")
            .let { File(data, "event.json").writeText(it) }
        server = StubServer().start(8089, data)
        // Signs in under the gated config. The restart below then begins a new start with the gate
        // in force.
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        // The next start is a new process: the application starts again.
        AppHost.endProcess()
        val app = RuntimeEnvironment.getApplication()
        app.javaClass.getDeclaredField("isAppDelegatePrepared").apply { isAccessible = true }.set(app, false)
        // The private flag is reset by reflection before onCreate, as in the launch restart test;
        // the field name must match or getDeclaredField throws.
        app.onCreate()
        // Only the user name is typed, leaving the password empty for the check below.
        var activity = steps(AppHost.start(), "type User name=guest")
        // With the password left empty the Enter button is off.
        val enter = ArrayList<View>().apply { activity.window.decorView.findViewsWithText(this, "Enter", View.FIND_VIEWS_WITH_TEXT) }
        // findViewsWithText can also match other views holding the text, hence the filter for
        // Button. first throws if no such button exists.
        assertFalse(enter.first { it is Button }.isEnabled)
        activity = steps(activity, "type Password=gate-2031", "tap Enter")
        val refused = AppHost.screen(activity)
        // A wrong password must be refused on screen before the right one is tried on the same
        // activity.
        assertTrue(refused, "Wrong user name or password" in refused)
        activity = steps(activity, "type Password=gate-2030", "tap Enter")
        // Settles up to five more times until the main activity is current.
        repeat(5) { if (activity !is MainActivity) activity = AppHost.settle(activity) }
        assertTrue(AppHost.screen(activity), activity is MainActivity)
    }

    @Test
    fun anEmptyColourInTheEventsConfigGivesTheDefaultColour() {
        // The event's config names its primary tint with an empty text.
        server.stop()
        // The primary_tint key is inserted with an empty value after the same exact anchor text
        // used by the gate test.
        val data = java.nio.file.Files.createTempDirectory("server").toFile()
        File("../stubs/server/data/event.json").readText()
            .replace("\"clear\": 0, \"start_login_enable\": true, \"is_otp_mode_enabled\": false,",
                "\"clear\": 0, \"start_login_enable\": true, \"is_otp_mode_enabled\": false, \"track_colors\": {\"primary_tint\": \"\"},")
            .let { File(data, "event.json").writeText(it) }
        server = StubServer().start(8089, data)
        var activity = AppHost.signIn("anna.berg@example.org", "anna-2030")
        repeat(5) { if (activity !is MainActivity) activity = AppHost.settle(activity) }
        assertTrue(AppHost.screen(activity), activity is MainActivity)
        // Confirms the empty text really reached the parsed config, so the next check covers an
        // empty value rather than a missing key.
        assertEquals("", AppDelegate.instance.config?.trackColors?.primaryTint)
        // With the config's tint empty, brand1 must equal the PrimaryTint default colour.
        assertEquals(ColorManager.Colors.PrimaryTint.color, ColorManager.brand1)
    }
}
