/*
 * Checks that Choose event in the drawer returns to the launch activity's event list, and that
 * tapping another event there makes it the current event. steps folds actions over activities,
 * acting and then settling for each, as in the launch tests.
 */
package com.teldelor.demo.main

import android.app.Activity
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.launch.LaunchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A tall screen, so that the drawer lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SwitchEventTest : AppJobTest() {
    private fun steps(start: Activity, vararg steps: String): Activity =
        steps.fold(start) { activity, step -> AppHost.act(activity, step); AppHost.settle(activity) }

    @Test
    fun switchingEventGoesBackToTheEventsAndIntoAnother() {
        // Signs in, steps back to the main screen and chooses another event, all through one steps
        // call.
        val launch = steps(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back", "tap Choose event")
        val events = AppHost.screen(launch)
        assertTrue(events, launch is LaunchActivity && "Demo Summit 2030" in events)
        val summit = steps(launch, "tap Demo Summit 2030")
        val screen = AppHost.screen(summit)
        // The current event's id must change to the summit's, and the expo's name must be gone
        // from the screen. Staying in the old event fails either check.
        assertTrue(screen, AppDelegate.instance.event?.id == 102L && "Demo Expo 2030" !in screen)
    }
}
