/*
 * Builds a ScheduleView directly inside a bare AppCompatActivity after a sign-in and feeds it two
 * downloaded sessions and two track categories. The test checks that the completion callback ran,
 * that the grid holds both items, and that the track headers and the sessions are all drawn, with
 * the earlier session drawn first.
 */
package com.teldelor.demo.schedule.scheduleview

import androidx.appcompat.app.AppCompatActivity
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.tools.db.entity.common.SessionCategoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleViewTest : AppJobTest() {
    @Test
    fun theFavouritesGridPutsTheSessionsUnderTheTrackHeadersByTheirHour() {
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        // The downloaded sessions, as the schedule reads them (the grid is placed by a layout of the host).
        val sessions = runBlocking(Dispatchers.IO) {
            // first() takes the first value that each session's flow emits.
            listOf(402L, 401L).map { AppDelegate.instance.dbRepository!!.session(it).first() }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The grid is put in favourites mode before any items are given to it.
        val grid = ScheduleView(activity).apply { isFavorited = true }
        activity.setContentView(grid)
        var built = false
        // Sorting by start undoes the reversed order of the ids above. The callback only records
        // that the build finished.
        grid.updateItems(sessions.sortedBy { it.start }.map { FilterItemWrapper(it) },
            listOf(SessionCategoryEntity(1, "Sessions", "#293f6e"), SessionCategoryEntity(2, "Meetings")), false) { built = true }
        val screen = AppHost.screen(AppHost.settle(activity))
        // built being true shows that the callback ran, and itemsCount must count both sessions.
        assertTrue(screen, built && grid.itemsCount == 2)
        assertTrue(screen, listOf("Sessions", "Meetings", "Opening Keynote", "Logistics after 2030").all { it in screen })
        // The earlier session must come first in the drawn text, showing that the sessions are
        // placed by their hour.
        assertTrue(screen, screen.indexOf("Opening Keynote") < screen.indexOf("Logistics after 2030"))
    }
}
