/*
 * Drives the signed-in app through the menu's Speakers and Buyers rows and checks the lists and a
 * speaker's profile. Each test signs in as Anna, presses back, then feeds moves to step one by
 * one. The activity each move returns is stored in now, so the next move acts on the screen just
 * reached. Checks read the flattened text from AppHost.screen, which is also the assertion
 * message, or look up views by id.
 */
package com.teldelor.demo.feature.list.persons

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SpeakerPagedFragmentTest : AppJobTest() {
    @Test
    fun aSpeakersProfileListsTheirSessionsAndOpensOne() {
        var now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        for (move in listOf("tap Speakers", "tap Carla Mendes")) now = step(now, move)
        val profile = AppHost.screen(now)
        // Carla speaks at the keynote and at the on-demand session, not at the logistics talk.
        assertTrue(profile, "Opening Keynote" in profile && "Logistics after 2030" !in profile)
        // The profile's session row must open a new activity, and the check below fails if the tap
        // left the speaker's profile on top.
        now = step(now, "tap Opening Keynote")
        assertTrue(AppHost.screen(now), now is SessionProfileActivity && "Opening Keynote" in AppHost.screen(now))
    }

    @Test
    fun aSpeakersSessionsListShowsItsDaysAndStopsItsSpinner() {
        var now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        for (move in listOf("tap Speakers", "tap Carla Mendes")) now = step(now, move)
        // The list's day strip holds the days of Carla's sessions, and its spinner is gone once they are in.
        val days = now.findViewById<RecyclerView>(R.id.days_view)!!
        // A strip with no adapter counts as 0 items, so it fails the same way as an empty strip.
        assertTrue(AppHost.screen(now), days.isShown && (days.adapter?.itemCount ?: 0) > 0)
        // isShown is false if the bar or any of its ancestors is not visible.
        assertFalse(now.findViewById<View>(R.id.days_progress_bar)!!.isShown)
    }

    @Test
    fun theSpeakersListShowsEverySpeakerAndASessionItsSpeaker() {
        // Ben and Dev work for exhibitors; the exhibitors' own accounts are others, so the list keeps them.
        var now = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Speakers")
        val list = AppHost.screen(now)
        assertTrue(list, listOf("Ben Osei", "Carla Mendes", "Dev Raman").all { it in list })
        for (move in listOf("tap Ben Osei", "tap Logistics after 2030")) now = step(now, move)
        assertTrue(AppHost.screen(now), now is SessionProfileActivity && "Ben Osei" in AppHost.screen(now))
    }

    @Test
    fun theBuyersListFromTheMenuListsOnlyTheBuyers() {
        val main = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        val screen = AppHost.screen(step(main, "tap Buyers"))
        // Carla, a speaker in the other tests, must be absent, so this row filters people rather
        // than listing everyone.
        assertTrue(screen, "Elif Kaya" in screen && "Farid Nasser" !in screen && "Carla Mendes" !in screen)
    }
}
