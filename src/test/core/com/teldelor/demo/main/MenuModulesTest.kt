/*
 * Opens several drawer modules of the main screen after signing in and checks what each one shows.
 * Lists are checked by their screen text, Contacts by its fragment and action-bar title, and the
 * team schedule by the texts its grid adapter renders. open signs in, steps back and taps a row.
 * views flattens a view tree, parent before children, for searches that the screen text cannot
 * serve.
 */
package com.teldelor.demo.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.contacts.ContactFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The menu's modules that no other test opens, each from its row of Demo Expo 2030's menu, opened by Anna. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MenuModulesTest : AppJobTest() {

    private fun open(item: String): Activity = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap $item")

    /**
     * Includes every view, groups as well as leaves, so callers filter by id or type themselves.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theSessionsListShowsTheFirstDaysSessions() {
        val screen = AppHost.screen(open("Sessions list"))
        // Besides the first day's sessions being present, a session from another day must be
        // absent.
        assertTrue(screen, "Opening Keynote" in screen && "Logistics after 2030" in screen && "Storing the Sun" !in screen)
    }

    @Test
    fun theFavouriteProductsShowOnlyTheUsersFavourites() {
        val screen = AppHost.screen(open("Favourite products"))
        // A product that is not a favourite must be absent, not just the favourite present.
        assertTrue(screen, "Pallet Tracker" in screen && "Torque Wrench TX-5" !in screen)
    }

    @Test
    fun theCompanyProductsShowOnlyTheUsersCompanysProducts() {
        // The event's menu offers the company's products; Anna's company is Nordlicht Tools.
        serveChangedData { it.replace("{\"id\": 22, \"type\": \"favorite_products\"", "{\"id\": 23, \"type\": \"company_products\"}, {\"id\": 22, \"type\": \"favorite_products\"") }
        // The Company products row exists only because the rewrite above inserts a
        // company_products entry ahead of the favourite products entry.
        val screen = AppHost.screen(open("Company products"))
        // Products of other companies must be absent, so the check fails if the list is
        // unfiltered.
        assertTrue(screen, "Torque Wrench TX-5" in screen && "Pallet Tracker" !in screen && "Home Battery" !in screen)
    }

    @Test
    fun contactsOpensTheContactsScreen() {
        val contacts = open("Contacts") as AppCompatActivity
        // findFragmentById gives the fragment in the navFragment container, and both it and the
        // action bar title must match.
        val shown = contacts.supportFragmentManager.findFragmentById(R.id.navFragment)
        assertTrue(AppHost.screen(contacts), shown is ContactFragment && contacts.supportActionBar?.title?.toString() == "Contacts")
    }

    @Test
    fun aboutTheAppShowsItsNameAndVersion() {
        val screen = AppHost.screen(open("About the app"))
        assertTrue(screen, "Demo 1.0" in screen)
    }

    @Test
    fun theTeamScheduleShowsTheScheduledSessions() {
        val schedule = open("Team schedule")
        // The cells the shown grid of the day holds, as its adapter renders them (the grid's own layout manager
        // places them by the hour off the host's screen).
        val grid = views(schedule.window.decorView).first { it.id == R.id.content_view && it.isShown } as RecyclerView
        // The unchecked cast lets createViewHolder and bindViewHolder be called for whatever view
        // type the adapter reports.
        @Suppress("UNCHECKED_CAST")
        val adapter = grid.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a fresh holder for every position outside any layout, so each cell is
        // rendered wherever the layout manager would place it. The texts of all TextViews inside
        // each cell are then joined.
        val cells = List(adapter.itemCount) { position ->
            adapter.createViewHolder(grid, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }.flatMap(::views).filterIsInstance<TextView>().joinToString("\n") { it.text }
        assertTrue(cells, "Opening Keynote" in cells)
    }
}
