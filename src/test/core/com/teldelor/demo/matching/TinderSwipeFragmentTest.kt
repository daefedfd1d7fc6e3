package com.teldelor.demo.matching

import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.matching.list.MatchingListActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A tall screen, so that the drawer lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class TinderSwipeFragmentTest : AppJobTest() {
    @Test
    fun aConfirmedMatchIsSentAndTheRestAreMyMatches() {
        var main = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        // The menu gains the row once the user's account has come in.
        repeat(10) { if ("Matchmaking" !in AppHost.screen(main)) main = AppHost.settle(main) }
        main = step(main, "tap Matchmaking")
        var screen = AppHost.screen(main)
        // The server's proposals for the user, with the proposed person's matchmaking message.
        assertTrue(screen, "Dev Raman" in screen && "Solar partners wanted" in screen && "Ben Osei" in screen)

        // The best match (Ben, 82%) is the top card: confirming it leaves Dev (64%).
        screen = AppHost.screen(step(main, "tap tinder_confirm_button"))
        assertTrue(screen, "Dev Raman" in screen && "Ben Osei" !in screen)
        val matches = step(main, "tap show_my_matches_wrap")
        screen = AppHost.screen(matches)
        assertTrue(screen, matches is MatchingListActivity && "Dev Raman" in screen && "Ben Osei" !in screen)

        // The server keeps the answer: the cards come again without the confirmed one.
        step(matches, "back")
        screen = AppHost.screen(step(step(main, "back"), "tap Matchmaking"))
        assertTrue(screen, "Dev Raman" in screen && "Ben Osei" !in screen)
    }
}
