/*
 * Opens the default ExpoFP plan from the menu as Anna and drives it through its FplanView. A booth
 * click selects the stand and shows its sheet, the sheet's exhibitor opens that exhibitor's
 * profile, and a configure error raised off the main thread must show the error text without
 * throwing.
 */
package com.teldelor.demo.floorplan.expofp

import android.view.View
import android.view.ViewGroup
import com.expofp.fplan.FplanView
import com.expofp.fplan.Settings
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.feature.profile.exhibitor.ExhibitorProfilePagedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

// A tall screen, so that the drawer lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ExpoFPFragmentTest : AppJobTest() {
    /**
     * First FplanView found depth-first under the view, or null when there is none.
     */
    private fun plan(view: View): FplanView? = view as? FplanView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { plan(group.getChildAt(it)) } }

    @Test
    fun theMenuOpensTheEventsPlanWhereATappedBoothShowsItsStand() {
        val main = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Floor plan")
        val fplan = plan(main.window.decorView)!!
        fplan.clickBooth("C20")
        val screen = AppHost.screen(AppHost.settle(main))
        assertEquals("C20", fplan.selectedBooth)
        assertTrue(screen, "C20" in screen && "Greenleaf Energy" in screen)
    }

    @Test
    fun anExhibitorOnATappedBoothsSheetOpensItsProfile() {
        val main = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Floor plan")
        plan(main.window.decorView)!!.clickBooth("C20")
        val now = step(AppHost.settle(main), "tap Greenleaf Energy")
        assertTrue(AppHost.screen(now), now is ExhibitorProfilePagedActivity && "Solar panels and storage" in AppHost.screen(now))
    }

    @Test
    fun aPlanThatFailsToConfigureOnTheMapsOwnThreadShowsTheError() {
        val main = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Floor plan")
        // The plan's Settings come from FplanView's private settings field, to reach its events
        // listener.
        val settings = FplanView::class.java.getDeclaredField("settings").apply { isAccessible = true }.get(plan(main.window.decorView)!!) as Settings
        // The map reports the failure from a thread of its own.
        var fault: Throwable? = null
        // The listener runs on a new thread and join waits for it; an exception thrown there would
        // not fail the test by itself, so it is caught into fault and asserted null below.
        thread {
            try {
                settings.eventsListener!!.onFpConfigureError(-1, "offline")
            } catch (e: Throwable) {
                fault = e
            }
        }.join()
        val screen = AppHost.screen(AppHost.settle(main))
        assertNull(fault?.toString(), fault)
        // The error text is the app's quadarix_error string, read from the activity's resources.
        assertTrue(screen, main.getString(R.string.quadarix_error) in screen)
    }
}
