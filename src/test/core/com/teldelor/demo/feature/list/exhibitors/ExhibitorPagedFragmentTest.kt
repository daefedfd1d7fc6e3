package com.teldelor.demo.feature.list.exhibitors

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.helpers.paged.StandHallPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// The exhibitors are the menu's first module: the main screen opens with them.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ExhibitorPagedFragmentTest : AppJobTest() {

    private fun favourites(account: Long): Int =
        AppDelegate.instance.dbRoom.query("SELECT COUNT(*) FROM user_connection WHERE id=?", arrayOf(account))
            .use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun listsEveryExhibitorAndSearchesThem() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        val list = AppHost.screen(main)
        // Anna's company is listed too: its account is the exhibitor's own, not hers.
        assertTrue(list, listOf("Greenleaf Energy", "Osei Logistics", "Nordlicht Tools").all { it in list })
        AppHost.act(main, "tap search_button")
        val found = AppHost.screen(step(main, "type search_src_text=green"))
        assertTrue(found, "Greenleaf Energy" in found && "Exhibitors found: 1" in found)
    }

    @Test
    fun favouriteAndUnfavouriteOnTheServer() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        assertEquals(0, favourites(203))
        // Greenleaf Energy (its account 203) comes first by name; the row then shows it as a favourite,
        // so the second tap clears it.
        step(main, "tap star_button")
        assertEquals(1, favourites(203))
        step(main, "tap star_button")
        assertEquals(0, favourites(203))
    }

    @Test
    fun aSubExhibitorWhoseAccountIsNotLoadedIsFavouritedByItsAccount() {
        // Greenleaf Energy has a sub-exhibitor whose account (204) is not among the event's accounts.
        serveChangedData { it.replace("\"is_new\": true, \"category\": 703}",
            "\"is_new\": true, \"category\": 703}, {\"id\": 204, \"name\": \"Greenleaf Storage\", \"account\": 204, \"parent_exhibitor\": 203}") }
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        val app = AppDelegate.instance
        // The sub-exhibitor as the floor plan reads it, under its parent on the stand.
        val child = runBlocking(Dispatchers.IO) { app.dbRoom.standDAO().exhibitorsWithStand().first() }
            .first { it.exhibitor.id == 203L }.children.single()
        child.changeFavorite(true, app.updateRepository) { _, _, _ -> }
        repeat(100) {
            if (favourites(204) == 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
        }
        assertEquals(1, favourites(204))
    }

    @Test
    fun aStandTitleLeavesOutAMissingHallOrStandTitle() {
        assertEquals("H1 B12", StandHallPresenter(1, "B12", 2, "H1").title)
        assertEquals("B12", StandHallPresenter(1, "B12", -1, null).title)
        assertEquals("H1", StandHallPresenter(1, null, 2, "H1").title)
    }

    @Test
    fun sortsByNameBackwardsAndFiltersByCategory() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // Choosing the sort by name again turns its order.
        step(main, "tap sorting_button")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) }
        val sorted = AppHost.screen(AppHost.settle(main))
        assertTrue(sorted, sorted.indexOf("Osei Logistics") in 0 until sorted.indexOf("Greenleaf Energy"))
        // The filter sheet offers the exhibitor categories; Energy narrows the list.
        for (move in listOf("tap filter_by_button", "tap Exhibitor categories", "tap Energy")) step(main, move)
        val filtered = AppHost.screen(step(main, "tap apply_btn"))
        assertTrue(filtered, "Greenleaf Energy" in filtered && "Osei Logistics" !in filtered)
    }

    @Test
    fun theSponsoredExhibitorLeadsTheListInItsTopRows() {
        // The sponsor marks come only with the event's prepared database (sql_sync); the event shows up to three sponsors.
        serveChangedData {
            it.replaceFirst("\"sql_sync\": false", "\"sql_sync\": true")
                .replaceFirst("\"title\": \"Demo Expo 2030\",", "\"title\": \"Demo Expo 2030\", \"sponsors_count\": 3,")
        }
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // Only the sponsored exhibitor, Osei Logistics, is in the top rows; Greenleaf Energy is not sponsored.
        val top = views(main.findViewById<RecyclerView>(R.id.top_list_recycler_view)!!).filterIsInstance<TextView>().joinToString(" ") { it.text }
        assertTrue(top, "Osei Logistics" in top && "Greenleaf Energy" !in top)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    // The bottom bar holds icons only: exhibitors, schedule, sessions, messages, then the menu.
    private fun tapBar(main: Activity, position: Int): Activity {
        main.findViewById<RecyclerView>(R.id.menu_list_view)!!.findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.icon_button)!!.performClick()
        return AppHost.settle(main)
    }

    @Test
    fun recommendsExhibitorsInABlockOfTheList() {
        // Anna has saved Osei Logistics.
        serveChangedData { it.replace("\"connection\": [1002]", "\"connection\": [1002, 202]") }
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // The list shown at sign-in keeps its recommendations as they were while it is up (none, when it came up before
        // the first sync's refresh landed); once the schedule replaced it, the next sync's refresh stores them for its next opening.
        tapBar(main, 1)
        runBlocking { AppDelegate.instance.recommendationManager.requestUpdateData().join() }
        tapBar(main, 0)
        // The server recommends the exhibitors Anna has not saved, her company's among them.
        val block = views(main.window.decorView).first {
            it.id == R.id.content_container && it.findViewById<TextView>(R.id.title_text)?.text == "Recommended exhibitors"
        }
        val names = views(block).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(names.toString(), "Greenleaf Energy" in names && "Nordlicht Tools" in names && "Osei Logistics" !in names)
    }
}
