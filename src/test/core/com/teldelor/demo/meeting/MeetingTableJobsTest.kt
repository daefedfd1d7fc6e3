package com.teldelor.demo.meeting

import android.widget.AutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.core.flags.FlagMeetingProfile
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A tall screen, so that the wizard lays out all its fields.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MeetingTableJobsTest : AppJobTest() {

    @Test
    fun annaBooksATableInTheBusinessLoungeForHerMeetingWithBen() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // Ben's profile asks for a meeting and "Table meeting" is chosen, as the meeting type dialog does.
        val ben = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.accountDao().getAccount(1002) }!!
        (main as FragmentActivity).startMeetingWizard(ben, MeetingType.Table)
        var screen = AppHost.settle(main).also { AppHost.show(it) }
        screen = step(screen, "type subject_edit=Pallets")
        screen = step(screen, "type message_edit=Prices for 2031")
        // The zone picked from the location's drop-down, as a touch on its first row does.
        screen.findViewById<AutoCompleteTextView>(R.id.location_edit)!!.run { onItemClickListener.onItemClick(null, null, 0, 0) }
        screen = AppHost.settle(screen).also { AppHost.show(it) }
        screen = step(screen, "tap next_button").also { AppHost.show(it) }
        screen = step(screen, "tap 1").also { AppHost.show(it) }
        screen = step(screen, "tap 10:00").also { AppHost.show(it) }
        // The zone's free tables at that time, from the server.
        screen = step(screen, "tap next_button").also { AppHost.show(it) }
        screen = step(screen, "tap Table 2").also { AppHost.show(it) }
        screen = step(screen, "tap next_button").also { AppHost.show(it) }
        // The meeting's profile names its table and zone.
        val meeting = (1..10).firstNotNullOfOrNull { if (it > 1) AppHost.settle(screen)
            runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.userMeetingDAO().getAll().first() }.firstOrNull { it.subject == "Pallets" } }
        FlagMeetingProfile.showById(main, meeting!!.id)
        val profile = AppHost.screen(AppHost.settle(main))
        assertTrue(profile, "Table 2, Business Lounge" in profile)
    }

    @Test
    fun annaBooksARegularMeetingWithBenAndItIsInHerMeetings() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // Ben's row asks for a meeting; the event offers no table meetings, so the wizard opens for a regular one.
        val ben = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.accountDao().getAccount(1002) }!!
        (main as FragmentActivity).startMeetingWizard(ben) { fail("no meeting with Ben") }
        var screen = AppHost.settle(main).also { AppHost.show(it) }
        screen = step(screen, "type subject_edit=Crates")
        screen = step(screen, "type message_edit=Sizes for 2031")
        // The second duration and the first place, picked from their drop-downs.
        for ((field, row) in listOf(R.id.duration_edit to 1, R.id.location_edit to 0))
            screen.findViewById<AutoCompleteTextView>(field)!!.run { onItemClickListener.onItemClick(null, null, row, 0) }
        screen = AppHost.settle(screen).also { AppHost.show(it) }
        for (move in listOf("tap next_button", "tap 1", "tap 10:00", "tap next_button")) screen = step(screen, move).also { AppHost.show(it) }
        // Anna's meetings hold it as the server booked it (its id is the server's): hosted by her company's own account, Ben the guest.
        val meeting = (1..10).firstNotNullOfOrNull { if (it > 1) AppHost.settle(screen)
            runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.userMeetingDAO().getAll().first() }.firstOrNull { it.subject == "Crates" } }
        assertEquals(AppHost.screen(screen), listOf("Sizes for 2031", 201L, 1002L, 1893492000L, 30, "Hall:Hall A, Stand:A12"),
            listOf(meeting?.description, meeting?.host, meeting?.guest, meeting?.start?.toEpochSecond(), meeting?.duration, meeting?.location))
    }
}
