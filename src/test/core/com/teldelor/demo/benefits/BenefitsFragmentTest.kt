/*
 * Opens the benefits screen from the main menu after sign-in and checks how the event's benefits
 * are split into tabs. One test uses the unchanged data and checks that a benefit's description
 * shows only after a tap. The other changes one benefit's type value from 3 to 1 and expects a
 * Documents tab listing it.
 */
package com.teldelor.demo.benefits

import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A tall screen, so that the drawer lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class BenefitsFragmentTest : AppJobTest() {
    @Test
    fun theEventsBenefitsWithoutDocumentsShowOnTheirTabAndOpenOnATap() {
        val main = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Buyer programme benefits")
        var screen = AppHost.screen(main)
        // The description phrase must stay hidden until the row is tapped.
        assertTrue(screen, "Buyer lounge" in screen && "Fast-track entry" in screen && "north entrance" !in screen)

        // A tapped benefit opens to show its description.
        screen = AppHost.screen(step(main, "tap Fast-track entry"))
        assertTrue(screen, "Skip the queue at the north entrance" in screen)
    }

    @Test
    fun aBenefitWithDocumentsShowsOnATabOfItsOwn() {
        // Only the type value of this one benefit changes; everything else in the data stays as
        // served.
        serveChangedData { it.replace("{\"name\": \"Fast-track entry\", \"type\": 3", "{\"name\": \"Fast-track entry\", \"type\": 1") }
        val main = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Buyer programme benefits")
        val screen = AppHost.screen(main)
        assertTrue(screen, "Documents" in screen && "Fast-track entry" in screen)
    }
}
