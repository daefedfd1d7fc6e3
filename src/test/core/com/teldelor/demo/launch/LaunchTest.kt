/*
 * Runs the app's launch flow against a local server. Each test instance starts the server on port
 * 8089, and after each test the server is stopped and AppHost.endProcess is called. steps folds
 * actions over an activity, acting and then settling for each, and hands back the activity after
 * the last one. The tests read screen text through AppHost.screen and check where the flow ends:
 * the event list, the log-in and code forms, the main activity after a restart, control placement
 * on a phone-sized screen and the update notice.
 */
package com.teldelor.demo.launch

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.teldelor.demo.AppHost
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.main.MainActivity
import com.teldelor.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()
    }

    /**
     * A field initializer, so JUnit's fresh instance per test starts a fresh server. It is var so
     * a test can swap in one serving other data, and stop shuts down whichever server is current.
     */
    private var server = StubServer().start(8089, File("../stubs/server/data"))

    @After
    fun stop() {
        server.stop()
        AppHost.endProcess()
    }

    /**
     * The activity returned by settle becomes the next step's activity, so a step that moves to
     * another activity carries on from there.
     */
    private fun steps(start: Activity, vararg steps: String): Activity =
        steps.fold(start) { activity, step -> AppHost.act(activity, step); AppHost.settle(activity) }

    @Test
    fun startShowsTheServersEventList() {
        val screen = AppHost.screen(AppHost.start())
        assertTrue(screen, "Demo Expo 2030" in screen && "Demo Summit 2030" in screen)
    }

    @Test
    fun backFromTheEventListAndThenFromTheFirstScreenLeavesTheApp() {
        val activity = AppHost.start() as LaunchActivity
        // The navigation controller lets the test check the destination itself and not just the
        // screen text.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.launch_container_nav_host) as NavHostFragment).navController
        // The event list stands on the graph's empty start screen: back goes there first, then out of the app.
        steps(activity, "back")
        // After the first back, the activity must still be alive and on the graph's start
        // destination. Only the second back may finish it.
        assertTrue(AppHost.screen(activity), nav.currentDestination?.id == nav.graph.startDestinationId && !activity.isFinishing)
        steps(activity, "back")
        assertTrue(AppHost.screen(activity), activity.isFinishing)
    }

    @Test
    fun logInDownloadsTheEventAndOpensTheMainScreen() {
        val activity = AppHost.signIn("anna.berg@example.org", "anna-2030")
        assertTrue(AppHost.screen(activity), activity is MainActivity)
    }

    @Test
    fun aSignedInUserIsStillSignedInAfterTheProcessRestarts() {
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        // A new process: the app's files and preferences stay, its singletons go, the application starts again.
        AppHost.endProcess()
        val app = RuntimeEnvironment.getApplication()
        // Resets the application's private isAppDelegatePrepared flag by reflection before calling
        // onCreate again. The name must match the application class's field, or getDeclaredField
        // throws.
        app.javaClass.getDeclaredField("isAppDelegatePrepared").apply { isAccessible = true }.set(app, false)
        app.onCreate()
        var activity = AppHost.start()
        // Settles up to five more times and stops as soon as the main activity is current.
        repeat(5) { if (activity !is MainActivity) activity = AppHost.settle(activity) }
        assertTrue(AppHost.screen(activity), activity is MainActivity && AppDelegate.instance.user?.accountId == 1001L)
    }

    @Test
    fun anEmptyFieldIsNotSentAndAWrongPasswordIsRefused() {
        var activity = steps(AppHost.start(), "tap Demo Expo 2030", "type E-mail=anna.berg@example.org", "tap Log in")
        // With the password left empty the log-in button is off and the log-in is not sent.
        assertFalse(activity.findViewById<View>(R.id.login_button)!!.isEnabled)
        // Reads the requests the server recorded. None may go to the authorize path while the
        // password is empty.
        assertTrue(server.takeRequests().none { it.path!!.startsWith("/oauth/authorize") })
        // With a wrong password, the flow must stay on the launch activity and show the refusal.
        activity = steps(activity, "type Password=anna-2031", "tap Log in")
        val screen = AppHost.screen(activity)
        assertTrue(screen, activity is LaunchActivity && "Wrong e-mail or password" in screen)
    }

    @Test
    fun theCodeTheServerMailsLogsIn() {
        var activity = steps(AppHost.start(), "tap Demo Summit 2030",
            "type login_user_edit_text=anna.berg@example.org", "tap Send me a code")
        // Takes the first run of six digits in the stored mail. If none is found, code is empty,
        // nothing is typed, and the final length check fails.
        val code = Regex("\\d{6}").find(server.store().mail("anna.berg@example.org").orEmpty())?.value.orEmpty()
        // The digits go in at once: the code screen's countdown changes it each second, so it never settles.
        code.forEachIndexed { i, digit -> AppHost.act(activity, "type login_otp_password$i=$digit") }
        // Runs the queued main-looper work once after all digits are in, instead of settling after
        // each one.
        shadowOf(Looper.getMainLooper()).idle()
        activity = steps(activity, "tap Log in")
        repeat(5) { if (activity !is MainActivity) activity = AppHost.settle(activity) }
        assertTrue(AppHost.screen(activity), code.length == 6 && activity is MainActivity)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp")
    fun onAPhoneEachScreenFromTheStartShowsItsControlsWhereATouchReachesThem() {
        // fits asserts that AppHost.faults finds nothing for the activity, listing each fault on
        // its own line. It returns the same activity so it can wrap a call to steps.
        fun fits(activity: Activity) = activity.also { assertTrue(AppHost.faults(it).joinToString("\n"), AppHost.faults(it).isEmpty()) }
        // Checks the event list first, then the log-in form reached by touching the event.
        var activity = fits(steps(fits(AppHost.start()), "touch Demo Expo 2030"))
        activity = steps(activity, "type E-mail=anna.berg@example.org", "type Password=anna-2030", "touch Log in")
        repeat(5) { if (activity !is MainActivity) activity = AppHost.settle(activity) }
        assertTrue(AppHost.screen(activity), fits(activity) is MainActivity)
        // The list's filter sheet, then the drawer's menu and a module from it.
        assertTrue(AppHost.screen(activity), "Exhibitor categories" in AppHost.screen(fits(steps(activity, "touch Filter"))))
        // Closes the filter sheet and steps back before Products is touched from the drawer. Each
        // resulting screen is checked with fits as well.
        activity = fits(steps(activity, "touch Close", "back"))
        assertTrue(AppHost.screen(activity), "Torque Wrench TX-5" in AppHost.screen(fits(steps(activity, "touch Products"))))
    }

    @Test
    fun anOlderAppThanTheServerAsksForStopsAtTheUpdateNotice() {
        // The default server is stopped first so the replacement can take port 8089.
        server.stop()
        val data = Files.createTempDirectory("server").toFile()
        // Copies only event.json into a temporary directory with the android version raised, so
        // the new server's data directory holds this one file. The exact quoted text must appear
        // in the file, or the replace changes nothing.
        File("../stubs/server/data/event.json").readText()
            .replace("\"android\": \"1.18.0.0\"", "\"android\": \"1.19.0.0\"")
            .let { File(data, "event.json").writeText(it) }
        server = StubServer().start(8089, data)
        val screen = AppHost.screen(AppHost.start())
        assertTrue(screen, "A newer version of the app is required" in screen)
    }
}
