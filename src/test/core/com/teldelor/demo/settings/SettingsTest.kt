/*
 * Drives the settings screen through AppHost's text steps under Robolectric and checks that
 * cancelling the registration and deleting the account each log Anna out and stop the server from
 * taking her log-in. Every test starts from settings(), which signs in and moves on to Settings.
 * The server side is checked by a fresh log-in whose data is null.
 */
package com.teldelor.demo.settings

import android.app.Activity
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.launch.LaunchActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import kotlinx.coroutines.runBlocking

// A tall screen, so that the drawer lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppJobTest() {
    /**
     * Each step acts on the current activity, and the fold goes on with the activity
     * AppHost.settle returns, so a step that opens another screen hands that screen to the next
     * step.
     */
    private fun steps(start: Activity, vararg steps: String): Activity =
        steps.fold(start) { activity, step -> AppHost.act(activity, step); AppHost.settle(activity) }

    private fun settings(): Activity {
        return steps(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back", "tap Settings")
    }

    @Test
    fun cancellingTheRegistrationAsksThePassword() {
        // A wrong password comes first, so the refusal can be checked before the right password is
        // tried on the same screen.
        var activity = steps(settings(), "tap Cancel my registration", "type Password=anna-2031", "tap OK")
        val refused = AppHost.screen(activity)
        // The refusal must show on screen and also leave the user signed in.
        assertTrue(refused, "Wrong password" in refused && AppDelegate.instance.user != null)
        activity = steps(activity, "type Password=anna-2030", "tap OK")
        // The user is logged out and back at the events.
        assertTrue(AppHost.screen(activity), activity is LaunchActivity && AppDelegate.instance.user == null)
        // The server no longer counts Anna among the event's visitors: her log-in to it is refused.
        assertNull(runBlocking { ApiSimpleRepository().login("anna.berg@example.org", "anna-2030", 101, "en") }.data)
    }

    @Test
    fun deletingTheAccountEndsItsLogIn() {
        val activity = steps(settings(), "tap Delete my account", "type Password=anna-2030", "tap OK")
        assertTrue(AppHost.screen(activity), activity is LaunchActivity && AppDelegate.instance.user == null)
        assertNull(runBlocking { ApiSimpleRepository().login("anna.berg@example.org", "anna-2030", 101, "en") }.data)
    }
}
