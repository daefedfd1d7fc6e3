package com.teldelor.demo.floorplan

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

/** The floor plans other than ExpoFP, opened from the menu by Anna when the event's config names them. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class FloorPlanJobsTest : AppJobTest() {

    /** Opens the menu's floor plan of Demo Expo 2030, whose config's floor plan is the given one. */
    private fun floorPlan(config: String, job: (Activity) -> Unit) {
        server.stop()
        val data = File(Files.createTempDirectory("server").toFile(), "event.json")
        data.writeText(File("../stubs/server/data/event.json").readText()
            .replace("\"floor_plan\": {\"expo_fp\": {\"enabled\": true, \"event_id\": 1, \"event\": \"demo-expo-2030\"}}", "\"floor_plan\": $config"))
        val changed = StubServer().start(8089, data.parentFile)
        try {
            job(step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Floor plan"))
        } finally {
            changed.stop()
        }
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun theWebPlanLoadsTheSignInLinkToThePlanAndAsksForTheLocation() {
        // With the indoor positioning configured and no other plan, the built-in plan opens.
        floorPlan("{\"crowd_connected\": {\"enabled\": true, \"app_key\": \"demo\", \"token\": \"t-1\", \"secret\": \"s-1\"}}") { main ->
            val url = shadowOf(webView(main.window.decorView)!!).lastLoadedUrl
            assertTrue(url, url.startsWith("http://127.0.0.1:8089/oauth/loginSSO?accountid=1001&") && "&redirect=floorplan" in url)
            assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(main).lastRequestedPermission!!.requestedPermissions)
        }
    }
}
