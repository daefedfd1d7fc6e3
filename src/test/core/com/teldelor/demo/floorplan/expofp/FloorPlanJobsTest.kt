package com.teldelor.demo.floorplan.expofp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.expofp.fplan.FplanView
import com.expofp.fplan.Settings
import com.expofp.fplan.location.IndoorLocation
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Floor-plan jobs on the event's ExpoFP plan (stand-in `ExpoPlan`), for Anna. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class FloorPlanJobsTest : AppJobTest() {
    private fun plan(view: View): FplanView? = view as? FplanView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { plan(group.getChildAt(it)) } }

    @Test
    fun anExhibitorsStandChipOpensThePlanAtItsStand() {
        // The main screen lists the exhibitors with their stands: Greenleaf Energy's chip (Hall A C20) comes first.
        val now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "tap location_button")
        val fplan = plan(now.window.decorView)!!
        assertEquals("C20", fplan.selectedBooth)
        // The stand's sheet names it (with its exhibitor once the plan's exhibitors are in).
        val screen = AppHost.screen(now)
        assertTrue(screen, "C20" in screen)
    }

    @Test
    fun aSearchOnThePlanNarrowsTheStandsAndATapSelectsOne() {
        val now = step(step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Floor plan"), "tap search_button")
        var screen = AppHost.screen(step(now, "type search_src_text=Green"))
        assertTrue(screen, "Greenleaf Energy" in screen && "Osei Logistics" !in screen)
        screen = AppHost.screen(step(now, "tap Greenleaf Energy"))
        assertEquals(screen, "C20", plan(now.window.decorView)!!.selectedBooth)
        assertTrue(screen, "Route" in screen)
    }

    private fun routeOnThePlan(from: String, to: String): Activity {
        var now = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Floor plan")
        val fplan = plan(now.window.decorView)!!
        fplan.clickBooth(to)
        now = step(AppHost.settle(now), "tap route")
        fplan.clickBooth(from)
        return step(AppHost.settle(now), "tap btn_start_route")
    }

    @Test
    fun aRouteBetweenTwoStandsShowsItsDistance() {
        // To C20 from B04: 18 m apart.
        val screen = AppHost.screen(routeOnThePlan("B04", "C20"))
        assertTrue(screen, "18 m" in screen)
    }

    @Test
    fun aRouteToAStandStartsAtMyIndoorPosition() {
        // The event's indoor positioning is configured too: the plan's location provider runs.
        serveChangedData { it.replace("\"event\": \"demo-expo-2030\"}}", "\"event\": \"demo-expo-2030\"}, " +
            "\"crowd_connected\": {\"enabled\": true, \"app_key\": \"demo\", \"token\": \"t-1\", \"secret\": \"s-1\"}}") }
        val now = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Floor plan")
        val fplan = plan(now.window.decorView)!!
        // The device's fix: 12 m south of C20.
        val settings = FplanView::class.java.getDeclaredField("settings").apply { isAccessible = true }.get(fplan) as Settings
        settings.locationProvider!!.onPosition(IndoorLocation(30.0, 14.0, null))
        fplan.clickBooth("C20")
        val screen = AppHost.screen(step(AppHost.settle(now), "tap route"))
        assertTrue(screen, "12 m" in screen)
    }

    @Test
    fun noRouteShowsTheErrorCard() {
        // From a stand to itself there is no route.
        val now = routeOnThePlan("C20", "C20")
        assertTrue(AppHost.screen(now), now.findViewById<View>(R.id.route_error_container)!!.isShown)
    }
}
