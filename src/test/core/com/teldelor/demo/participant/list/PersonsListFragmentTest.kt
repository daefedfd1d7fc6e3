package com.teldelor.demo.participant.list

import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files

// A tall screen, so that the drawer lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class PersonsListFragmentTest : AppJobTest() {
    private fun order(screen: String, vararg names: String) = names.map { screen.indexOf(it) }.let { at ->
        at.all { it >= 0 } && at.zipWithNext().all { (a, b) -> a < b }
    }

    @Test
    fun theParticipantsShowAsRowsByFirstName() {
        val main = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Participants")
        val screen = AppHost.screen(main)
        // By first name; exhibitors and speakers have lists of their own.
        assertTrue(screen, order(screen, "Elif", "Farid") && "Harbour Foods" in screen && "Osei" !in screen)
    }

    @Test
    fun theParticipantsAreSortedSearchedAndFilteredWithTheCountInTheSheet() {
        val main = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        step(main, "tap Participants")
        var screen = AppHost.screen(step(step(main, "tap sorting_button"), "tap Company"))
        assertTrue(screen, order(screen, "Atlas Robotics", "Harbour Foods"))

        // The sheet counts the participants its choice leaves as it changes.
        screen = AppHost.screen(step(step(step(main, "tap filter_by_button"), "tap Countries"), "tap Turkey"))
        assertTrue(screen, "Jordan" in screen && "Participants found: 1" in screen)
        screen = AppHost.screen(step(main, "tap apply_btn"))
        assertTrue(screen, "Elif" in screen && "Farid" !in screen)

        // A search narrows the filtered list further.
        step(main, "tap search_button")
        screen = AppHost.screen(step(main, "type search_src_text=Nasser"))
        assertTrue(screen, "Elif" !in screen && "Farid" !in screen)
    }

    @Test
    fun theParticipantsShowWhenTheEventConfiguresMeetings() {
        // The config that comes again, equal, after the account loads still carries the user's permissions.
        server.stop()
        val data = File(Files.createTempDirectory("server").toFile(), "event.json")
        data.writeText(File("../stubs/server/data/event.json").readText().replace("\"floor_plan\":", "\"meetings\": {}, \"floor_plan\":"))
        val meetings = StubServer().start(8089, data.parentFile)
        try {
            val screen = AppHost.screen(step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Participants"))
            assertTrue(screen, "Elif" in screen && "Farid" in screen)
        } finally {
            meetings.stop()
        }
    }
}
