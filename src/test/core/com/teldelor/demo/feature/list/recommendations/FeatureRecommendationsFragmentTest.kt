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

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class FeatureRecommendationsFragmentTest : AppJobTest() {
    @Test
    fun recommendsFromTheMenuWhatTheUserHasNotSaved() {
        var now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        now = step(now, "tap Recommendations")
        // The main screen's exhibitor list kept the exhibitor recommendations as they were while it was shown (none yet
        // after the first sync); it is gone now, so the next sync's refresh stores them: run it and wait for it to end.
        runBlocking { AppDelegate.instance.recommendationManager.requestUpdateData().join() }
        now = AppHost.settle(now)
        val screen = AppHost.screen(now)
        // Anna keeps the keynote in her schedule: the first session she has not saved, the recorded one, is recommended.
        assertTrue(screen, "Home Battery 10 kWh" in screen && "Expo Preview on Demand" in screen && "Opening Keynote" !in screen)
        // Her own exhibitor and Ben's, whom she saved, are left out: Greenleaf Energy heads the exhibitors row; the speakers row starts with Carla.
        val exhibitors = screen.substringAfter("Recommended exhibitors", "").substringBefore("Recommended products")
        val speakers = screen.substringAfter("Recommended speakers", "").substringBefore("Recommended sessions")
        assertTrue(screen, "Greenleaf Energy" in exhibitors && "Carla Mendes" in speakers)
    }
}
