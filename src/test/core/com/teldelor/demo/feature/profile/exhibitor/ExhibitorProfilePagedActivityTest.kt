/*
 * Signs in as Anna and checks two ways to an exhibitor's profile: a tap on an exhibitor in the
 * list the main screen opens with, and the menu's My company entry, which one test first adds to
 * the served event data.
 */
package com.teldelor.demo.feature.profile.exhibitor

import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ExhibitorProfilePagedActivityTest : AppJobTest() {
    @Test
    fun anExhibitorOfTheListOpensItsProfile() {
        // The main screen opens with the exhibitors.
        val now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "tap Greenleaf Energy")
        val screen = AppHost.screen(now)
        assertTrue(screen, now is ExhibitorProfilePagedActivity && "Greenleaf Energy" in screen && "Solar panels and storage" in screen)
    }

    /**
     * The replacement puts a company_profile entry (id 42, order 12) as a new object just before
     * the basket entry, in the same menu list; String.replace changes every match, and none if the
     * basket text is absent.
     */
    @Test
    fun myCompanyShowsTheExhibitorOfTheUsersAccount() {
        // The event's menu holds the company profile.
        serveChangedData { it.replace("{\"id\": 40, \"type\": \"basket\"",
            "{\"id\": 42, \"type\": \"company_profile\", \"order\": 12}, {\"id\": 40, \"type\": \"basket\"") }
        val now = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap My company")
        val screen = AppHost.screen(now)
        assertTrue(screen, "Nordlicht Tools\n  A12\n  Hand tools and workshop gear" in screen)
    }
}
