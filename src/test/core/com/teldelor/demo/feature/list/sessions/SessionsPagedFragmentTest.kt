package com.teldelor.demo.feature.list.sessions

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.profile.exhibitor.ExhibitorProfilePagedActivity
import com.teldelor.demo.tools.db.entity.helpers.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SessionsPagedFragmentTest : AppJobTest() {
    // The bottom bar holds icons only: exhibitors, schedule, sessions, messages, then the menu.
    private fun tapBar(main: Activity, position: Int): Activity {
        main.findViewById<RecyclerView>(R.id.menu_list_view)!!.findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.icon_button)!!.performClick()
        return AppHost.settle(main)
    }

    private fun tapSessions(main: Activity) = tapBar(main, 2)

    // My schedule: the texts of the cells its grid of the day holds, as its adapter renders them (the grid's own
    // layout manager places them by the hour off the host's screen).
    private fun mySchedule(main: Activity): String {
        tapBar(main, 1)
        val grid = generateSequence(listOf(main.window.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount) { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().filter { it.id == R.id.content_view && it.isShown }.first() as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = grid.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        fun texts(v: View): List<String> = (v as? ViewGroup)?.let { g -> List(g.childCount) { g.getChildAt(it) }.flatMap(::texts) }
            ?: listOfNotNull((v as? android.widget.TextView)?.text?.toString())
        return List(adapter.itemCount) { position ->
            adapter.createViewHolder(grid, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }.flatMap(::texts).joinToString("\n")
    }

    @Test
    fun showsTheFirstDaysSessions() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        val day = AppHost.screen(tapSessions(main))
        assertTrue(day, "Opening Keynote" in day && "Logistics after 2030" in day && "Storing the Sun" !in day)
    }

    @Test
    fun aSessionAddedToTheScheduleShowsInMySchedule() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        val before = mySchedule(main)
        assertTrue(before, "Opening Keynote" in before && "Logistics after 2030" !in before)
        val profile = step(tapSessions(main), "tap Logistics after 2030")
        step(profile, "tap schedule_button")
        step(profile, "back")
        val after = mySchedule(AppHost.settle(main))
        assertTrue(after, "Opening Keynote" in after && "Logistics after 2030" in after)
    }

    @Test
    fun theOnDemandTabListsOnlyTheOnDemandSession() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        val screen = AppHost.screen(step(tapSessions(main), "tap On demand"))
        // The recorded session is listed once, under On demand, and not among the sessions of a day.
        assertTrue(screen, screen.split("Expo Preview on Demand").size == 2 && "Opening Keynote" in screen)
    }

    @Test
    fun aSessionsSponsorsShowInItsProfileAndATapOpensTheExhibitorOrTheSite() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        val profile = step(tapSessions(main), "tap Logistics after 2030")
        val screen = AppHost.screen(profile)
        assertTrue(screen, "Harbour Freight Partners" in screen && "Osei Logistics Group" in screen)
        // A sponsor with no exhibitor opens its web site; one with an exhibitor, the exhibitor's profile.
        AppHost.act(profile, "tap Harbour Freight Partners")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://harbour-freight.example.org", opened?.dataString)
        val exhibitor = step(profile, "tap Osei Logistics Group")
        assertTrue(AppHost.screen(exhibitor), exhibitor is ExhibitorProfilePagedActivity && "Osei Logistics" in AppHost.screen(exhibitor))
        assertEquals(202L, exhibitor.intent.getParcelableExtra<Account>(ExhibitorProfilePagedActivity.TAG_EXHIBITOR)?.account?.id)
    }

    @Test
    fun theSearchKeepsOnlyTheMatchingSessions() {
        val list = tapSessions(AppHost.signIn("anna.berg@example.org", "anna-2030"))
        AppHost.act(list, "tap search_button")
        val found = AppHost.screen(step(list, "type search_src_text=logistics"))
        assertTrue(found, "Logistics after 2030" in found && "Opening Keynote" !in found)
    }

    @Test
    fun theFilterByATagKeepsOnlyTheSessionsWithIt() {
        val list = tapSessions(AppHost.signIn("anna.berg@example.org", "anna-2030"))
        // The sheet offers the tags the sessions carry; Freight is the Logistics session's, not the keynote's.
        for (move in listOf("tap filterNewMenuItem", "tap Tags")) step(list, move)
        // The rows show their tags too: Freight is tapped in the sheet.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val tag = generateSequence(listOf(sheet)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount) { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().first { it is TextView && it.text.toString() == "Freight" }
        generateSequence(tag) { it.parent as? View }.first { it.isClickable }.performClick()
        AppHost.settle(list)
        // Before the filter is applied, the sheet tells how many sessions it keeps: only the Logistics session has Freight.
        val found = sheet.findViewById<TextView>(R.id.founded_items)!!
        assertTrue(found.text.toString(), sheet.findViewById<View>(R.id.found_container)!!.isShown && found.isShown)
        assertEquals("Sessions found: 1", found.text.toString())
        val filtered = AppHost.screen(step(list, "tap apply_btn"))
        assertTrue(filtered, "Logistics after 2030" in filtered && "Opening Keynote" !in filtered)
    }

    @Test
    fun aFavouriteTappedWithTheServerOutOfReachIsReportedAndNotKept() {
        // The list offers no schedule button to an exhibitor's owner (Anna); Ben's first one is the Opening Keynote's.
        val list = tapSessions(AppHost.signIn("ben.osei@example.org", "ben-2030"))
        // The server goes out of reach: the call fails and the list shows why.
        server.stop()
        val screen = AppHost.screen(step(list, "tap schedule_button"))
        assertTrue(screen, "Failed to connect" in screen && "Added to your schedule" !in screen)
        // Neither in the schedule nor left in progress.
        for (table in listOf("user_session", "user_session_progress"))
            assertEquals(table, 0, AppDelegate.instance.dbRoom.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) })
    }
}
