/*
 * Each test swaps the floor_plan object of the served event config for one plan kind, signs in as
 * Anna and opens that plan. serve does the swap plus an optional extra rewrite, floorPlan adds the
 * sign-in and the menu taps, and mapPlan also hands the map-SDK plan a ready map and a way to tap
 * a stand's marker. Web plans are checked through their WebView's last URL, external plans through
 * the started custom-tab intent, map plans through calls recorded on MapsHost's map and markers.
 */
package com.teldelor.demo.floorplan

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.PolylineOptions
import com.quadarix.core.QuadaRix
import com.quadarix.googlemaps.MapsHost
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.floorplan.mapsindoor.FloorPlanMIFragment
import net.pelvevik.android.core.PelveVikCore
import net.pelvevik.android.ips.LocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.atLeastOnce
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The floor plans other than ExpoFP, opened from the menu by Anna when the event's config names them. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class FloorPlanJobsTest : AppJobTest() {

    /** Opens the menu's floor plan of Demo Expo 2030, whose config's floor plan is the given one. */
    private fun floorPlan(config: String, job: (Activity) -> Unit) {
        serve(config)
        // The job gets the screen shown after going back from the opening screen and tapping Floor
        // plan.
        job(step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Floor plan"))
    }

    /**
     * Replaces the default floor_plan object, an ExpoFP plan with its event, by the given JSON
     * text, then applies change to the result; the match is exact text, so different spacing in
     * the data would leave the default plan in place.
     */
    private fun serve(config: String, change: (String) -> String = { it }) =
        serveChangedData { change(it.replace("\"floor_plan\": {\"expo_fp\": {\"enabled\": true, \"event_id\": 1, \"event\": \"demo-expo-2030\"}}", "\"floor_plan\": $config")) }

    /**
     * Depth-first search for the first WebView under the view; null when there is none, which the
     * callers' !! turns into a failure.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /**
     * The fragment and every fragment nested under it through child fragment managers, parents
     * before children.
     */
    private fun fragments(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { fragments(it) }

    @Test
    fun theWebPlanLoadsTheSignInLinkToThePlanAndAsksForTheLocation() {
        // With the indoor positioning configured and no other plan, the built-in plan opens.
        floorPlan("{\"crowd_connected\": {\"enabled\": true, \"app_key\": \"demo\", \"token\": \"t-1\", \"secret\": \"s-1\"}}") { main ->
            val url = shadowOf(webView(main.window.decorView)!!).lastLoadedUrl
            // The built-in plan loads a sign-in link for Anna's account 1001 that redirects to the
            // floor plan.
            assertTrue(url, url.startsWith("${server.url()}oauth/loginSSO?accountid=1001&") && "&redirect=floorplan" in url)
            assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(main).lastRequestedPermission!!.requestedPermissions)
        }
    }

    @Test
    fun aLocationAllowedBeforeStillStartsThePositioningWithTheLocationModule() {
        // Location is allowed already, so the plan asks only for Bluetooth, which Anna allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        floorPlan("{\"crowd_connected\": {\"enabled\": true, \"app_key\": \"demo\", \"token\": \"t-1\", \"secret\": \"s-1\"}}") { main ->
            val asked = shadowOf(main).lastRequestedPermission!!.requestedPermissions.toList()
            // With both location permissions granted beforehand, the last request lists Bluetooth
            // scanning and not fine location.
            assertTrue(asked.toString(), Manifest.permission.BLUETOOTH_SCAN in asked && Manifest.permission.ACCESS_FINE_LOCATION !in asked)
            // The positioning controller must hold a module under the name a new LocationService
            // reports.
            assertTrue(PelveVikCore.instance()!!.controller().hasModule(LocationService().name))
        }
    }

    @Test
    fun anExpoFpConfigWithoutItsEventOpensTheBuiltInPlan() {
        // An expo_fp entry without its event key does not open ExpoFP; the built-in web plan loads
        // instead.
        floorPlan("{\"expo_fp\": {\"enabled\": true, \"event_id\": 1}}") { main ->
            val url = shadowOf(webView(main.window.decorView)!!).lastLoadedUrl
            assertTrue(url, "redirect=floorplan" in url)
        }
    }

    /** Opens the map-SDK plan with its map ready; [job] gets the screen, the map and a tap on a stand's marker. */
    private fun mapPlan(job: (Activity, MapsHost, (String) -> Activity) -> Unit) {
        // Points QuadaRix's venue data at the server's quadarix path; the finally below clears the
        // setting so later tests do not see it.
        System.setProperty(QuadaRix.VENUE_URL_SETTING, "${server.url()}quadarix/")
        val maps = MapsHost()
        try {
            floorPlan("{\"mapspeople\": {\"api_key\": \"demo-venue\", \"init_location\": {\"lat\": \"55.0\", \"lon\": \"12.0\"}}}") { main ->
                // Play services' part: the map that the plan asked for is ready.
                val plan = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { fragments(it) }
                    .filterIsInstance<FloorPlanMIFragment>().single()
                // The plan keeps its map in a child SupportMapFragment, and exactly one is
                // expected.
                val mapFragment = plan.childFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single()
                // Reads by reflection, through the map fragment's private helper, the list of
                // OnMapReadyCallback waiting for a map, so the test can hand them MapsHost's map
                // itself.
                val helper = SupportMapFragment::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(mapFragment)
                @Suppress("UNCHECKED_CAST")
                val pending = helper.javaClass.getDeclaredField("zzd").apply { isAccessible = true }.get(helper) as List<OnMapReadyCallback>
                // Iterates a copy, so a callback that changes the list while it runs does not
                // disturb the loop.
                pending.toList().forEach { it.onMapReady(maps.map) }
                AppHost.settle(main)
                val tap = ArgumentCaptor.forClass(GoogleMap.OnMarkerClickListener::class.java)
                verify(maps.map, atLeastOnce()).setOnMarkerClickListener(tap.capture())
                // The tap helper picks the last marker in MapsHost's list tagged with the stand
                // id, calls the captured listener on it and settles the screen; an id with no
                // marker throws NoSuchElementException.
                job(main, maps) { id -> tap.value.onMarkerClick(maps.markers.map { it.second }.last { maps.state(it).tag == id }); AppHost.settle(main) }
            }
        } finally {
            System.clearProperty(QuadaRix.VENUE_URL_SETTING)
        }
    }

    @Test
    fun theMapPlanShowsTheStandsWhereATappedStandShowsItsExhibitor() = mapPlan { _, maps, tap ->
        // Each stand's marker is shown and keeps its location.
        MapsHost.waitFor { maps.markers.filter { maps.state(it.second).visible }.map { maps.state(it.second).tag }.toSet() == setOf("501", "502", "503") }
        // Stand C20 (id 503) stands 30 m east and 26 m north of the venue's origin.
        val c20 = maps.markers.map { it.second }.single { maps.state(it).tag == "503" }
        // 26 m north in degrees at 111,320 m per degree of latitude: 26 / 111,320 ≈ 0.00023356, so
        // about 55.00023356, with a tolerance of 1e-7 degree, roughly 1 cm.
        assertEquals(55.0 + 26 / 111_320.0, maps.state(c20).position!!.latitude, 1e-7)
        val screen = AppHost.screen(tap("503"))
        // The tapped stand's sheet names C20 and its exhibitor, and not B04's exhibitor.
        assertTrue(screen, "C20" in screen && "Greenleaf Energy" in screen && "Osei Logistics" !in screen)
    }

    @Test
    fun theMapPlanDrawsARouteFromAStandToTheStandOfItsSheet() = mapPlan { main, maps, tap ->
        // C20's sheet takes it as the destination; the origin field waits for a tap on B04 (id 502).
        step(tap("503"), "tap route")
        step(main, "tap mask_origin")
        val screen = AppHost.screen(tap("502"))
        assertTrue(screen, "B04: Osei Logistics" in screen && "C20: Greenleaf Energy" in screen)
        step(main, "tap btn_start_route")
        val line = ArgumentCaptor.forClass(PolylineOptions::class.java)
        verify(maps.map, atLeastOnce()).addPolyline(line.capture())
        // The first polyline must hold exactly two points, B04 at 8 m north (8 / 111,320 ≈
        // 0.0000719 degree) then C20 at 26 m north, in that order, since the lists are compared
        // whole.
        assertEquals(listOf(55.0 + 8 / 111_320.0, 55.0 + 26 / 111_320.0), line.allValues.first().points.map { it.latitude })
    }

    @Test
    fun theMapPlansSearchNarrowsByTextAndThePickIsSelectedOnTheMap() = mapPlan { main, maps, _ ->
        var screen = AppHost.screen(step(main, "tap Search"))
        assertTrue(screen, "Greenleaf Energy" in screen && "C20" in screen && "Osei" in screen)
        // Narrowing to green keeps C20 and drops Osei Logistics.
        screen = AppHost.screen(step(main, "type search_src_text=green"))
        assertTrue(screen, "C20" in screen && "Osei" !in screen)
        screen = AppHost.screen(step(main, "type search_src_text=zzz"))
        assertTrue(screen, "No results found" in screen && "C20" !in screen)
        // The pick is selected on the plan: C20's marker shows its info, its sheet is up.
        screen = AppHost.screen(step(step(main, "type search_src_text=green"), "tap Greenleaf Energy"))
        // Picking the result must call showInfoWindow on the one marker tagged 503; single fails
        // if none or several carry that tag.
        verify(maps.markers.map { it.second }.single { maps.state(it).tag == "503" }).showInfoWindow()
        assertTrue(screen, "C20" in screen && "Greenleaf Energy" in screen && "No results found" !in screen)
    }

    @Test
    fun anExternalPlanOpensAtAnExhibitorsStandInACustomTab() {
        // With dynamicLinking on, the tab URL expected below is the configured base followed by
        // the stand name C20.
        serve("{\"external\": {\"enabled\": true, \"url\": \"https://plan.example.org/stand/\", \"dynamicLinking\": true}}")
        // Greenleaf Energy's chip (Hall A C20) on the main screen's list of exhibitors.
        AppHost.act(AppHost.signIn("anna.berg@example.org", "anna-2030"), "tap location_button")
        val tab = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://plan.example.org/stand/C20", tab.dataString)
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }

    @Test
    fun anExternalPlanOpensFromTheMenuInACustomTab() {
        serve("{\"external\": {\"enabled\": true, \"url\": \"https://plan.example.org/\"}}")
        AppHost.act(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Floor plan")
        // Polls up to 50 times, 100 ms of looper time and 100 ms of real sleep each, about five
        // seconds in all; stops at the first started activity, else tab stays null.
        val tab = (1..50).firstNotNullOfOrNull {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertEquals("https://plan.example.org/", tab?.dataString)
        assertTrue(tab!!.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }

    @Test
    fun aSessionsHallOpensTheBuiltInPlanAtTheHall() {
        // Logistics after 2030 is held in Room 2 (611), a sector of Hall A (601).
        serve("{\"crowd_connected\": {\"enabled\": true, \"app_key\": \"demo\", \"token\": \"t-1\", \"secret\": \"s-1\"}}") {
            // Gives the session in Room 2 the room id 611, and adds a sectors list placing sector
            // 611 in hall 601 just before the hall list.
            it.replace("\"location\": \"Room 2\"", "\"location\": \"Room 2\", \"room\": 611")
                .replace("\"hall\": [", "\"sectors\": [{\"id\": 611, \"name\": \"Room 2\", \"hall\": 601}], \"hall\": [")
        }
        val sessions = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Sessions list")
        AppHost.act(step(sessions, "tap Logistics after 2030"), "tap location_button")
        // The device clears the session's profile off the top and hands the plan's intent to the main screen.
        sessions.startActivity(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val url = shadowOf(webView(AppHost.settle(sessions).window.decorView)!!).lastLoadedUrl
        // The URL names hall 601, the hall that holds the session's sector, not the room id 611.
        assertTrue(url, "redirect=floorplan" in url && "hall=601" in url)
    }
}
