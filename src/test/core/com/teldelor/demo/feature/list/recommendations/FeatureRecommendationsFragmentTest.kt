package com.teldelor.demo.feature.list.recommendations

import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class FeatureRecommendationsFragmentTest : AppJobTest() {
    @Test
    fun recommendsFromTheMenuWhatTheUserHasNotSaved() {
        var now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        now = step(now, "tap Recommendations")
        // The main screen's exhibitor list may have kept the exhibitor recommendations as they were while it was shown
        // (none yet after the first sync); it is gone now, so the next sync's refresh stores them and the open screen shows them.
        now = refreshed(now)
        var screen = AppHost.screen(now)
        // Anna keeps the keynote in her schedule: the first session she has not saved, the recorded one, is recommended.
        assertTrue(screen, "Home Battery 10 kWh" in screen && "Expo Preview on Demand" in screen && "Opening Keynote" !in screen)
        // She has saved no exhibitor (Ben, whom she saved, is a person): Greenleaf Energy heads the exhibitors row; the speakers row starts with Carla.
        assertTrue(screen, "Greenleaf Energy" in row(screen, "exhibitors", "products") && "Carla Mendes" in row(screen, "speakers", "sessions"))
        // She saves Greenleaf Energy on another device: the next refresh drops it from the open screen.
        URL(server.url() + "profileappnew?event_id=101&id=1001&token=${AppDelegate.instance.userToken}&connection_user_id=203&add_connection=true").readText()
        screen = AppHost.screen(refreshed(now))
        assertTrue(screen, "Greenleaf Energy" !in row(screen, "exhibitors", "products"))
    }

    private fun refreshed(now: android.app.Activity): android.app.Activity {
        runBlocking { AppDelegate.instance.recommendationManager.requestUpdateData().join() }
        return AppHost.settle(now)
    }

    private fun row(screen: String, kind: String, next: String) =
        screen.substringAfter("Recommended $kind", "").substringBefore("Recommended $next")
}
