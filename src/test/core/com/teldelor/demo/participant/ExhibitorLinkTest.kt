/*
 * Checks that tapping a push whose action_url is an app path opens the matching screen inside the
 * app. An exhibitor path is resolved through a slug that the test writes into the served data, and
 * a sessions path lands on the main activity showing its sessions pager. In both tests the push
 * goes through tapPush, and the test then inspects whichever activity results.
 */
package com.teldelor.demo.participant

import androidx.fragment.app.Fragment
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.feature.profile.exhibitor.ExhibitorProfilePagedActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.session.SessionPagerFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ExhibitorLinkTest : AppJobTest() {
    @Test
    fun aPushedLinkOpensTheExhibitorNamedByItsSlug() {
        // Greenleaf Energy's account is known to the server by its slug.
        serveChangedData { it.replace("\"firstName\": \"Greenleaf Energy\",", "\"firstName\": \"Greenleaf Energy\", \"slug\": \"greenleaf-energy\",") }
        val main = AppHost.signIn("ben.osei@example.org", "ben-2030")
        // The user taps the push.
        var now = tapPush(main, mapOf("id" to "9030", "uuid" to "n-9030", "action_type" to "system", "receiver" to "1002",
            "title" to "Meet Greenleaf", "message" to "New storage line at C20", "action_url" to "/exhibitor/greenleaf-energy"))
        // Follows the activity that each settle returns, up to 5 more times, until the exhibitor
        // profile is in front.
        repeat(5) { if (now !is ExhibitorProfilePagedActivity) now = AppHost.settle(now) }
        val screen = AppHost.screen(now)
        assertTrue(screen, now is ExhibitorProfilePagedActivity && "Greenleaf Energy" in screen && "Solar panels and storage" in screen)
    }

    @Test
    fun aPushedSessionsLinkOpensTheSessionsList() {
        val main = AppHost.signIn("ben.osei@example.org", "ben-2030")
        // The user taps the push: the app's own sessions list opens, not a browser tab.
        val now = tapPush(main, mapOf("id" to "9031", "uuid" to "n-9031", "action_type" to "system", "receiver" to "1002",
            "title" to "Today's sessions", "message" to "See what is on", "action_url" to "/sessions"))
        val screen = AppHost.screen(now)
        // Collects visible fragments and, recursively, their visible children. A hidden fragment's
        // whole subtree is skipped, so a sessions pager that exists but is hidden does not count.
        fun shownIn(fragments: List<Fragment>): List<Fragment> = fragments.filter { it.isVisible }.flatMap { listOf(it) + shownIn(it.childFragmentManager.fragments) }
        // If the activity is not MainActivity, the list is empty and sessions is false.
        val sessions = shownIn((now as? MainActivity)?.supportFragmentManager?.fragments.orEmpty()).any { it is SessionPagerFragment }
        assertTrue(screen, sessions && "Opening Keynote" in screen)
    }
}
