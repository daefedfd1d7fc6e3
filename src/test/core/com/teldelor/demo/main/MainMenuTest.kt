/*
 * Checks the main activity's drawer after signing in and stepping back once. The tests cover three
 * behaviours: the drawer lists the event's modules and opens Products, it shows the section
 * headings the config names, and Log out returns to the launch activity with no user left. Each
 * test signs in afresh.
 */
package com.teldelor.demo.main

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.AppHost
import com.teldelor.demo.R
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.launch.LaunchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A tall screen, so that the drawer lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MainMenuTest : AppJobTest() {
    @Test
    fun theMenuHoldsTheEventsModulesAndOpensOne() {
        val main = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        val menu = AppHost.screen(main)
        // Every listed module name must appear somewhere in the screen text. Any order is
        // accepted.
        assertTrue(menu, listOf("Products", "Participants", "Speakers", "Brands").all { it in menu })
        val products = AppHost.screen(step(main, "tap Products"))
        assertTrue(products, "Torque Wrench TX-5" in products)
    }

    @Test
    fun theDrawerShowsTheHeadingsOfTheSectionsTheConfigNamesByTitleId() {
        val main = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        val menu = main.findViewById<RecyclerView>(R.id.menu_list)!!
        // Reads only the rows currently laid out as children. Rows without a section title view
        // are not headings and are dropped by mapNotNull.
        val headings = (0 until menu.childCount).mapNotNull { menu.getChildAt(it).findViewById<TextView>(R.id.title_menu_section)?.text?.toString() }
        // containsAll accepts other headings as well, in any order.
        assertTrue(headings.toString(), headings.containsAll(listOf("Event", "My account")))
    }

    @Test
    fun logOutReturnsToTheEventsAndDropsTheUser() {
        val main = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        val launch = step(main, "tap Log out")
        val screen = AppHost.screen(launch)
        // user == null confirms that the signed-in user was dropped, not just that the screen
        // changed.
        assertTrue(screen, launch is LaunchActivity && AppDelegate.instance.user == null)
    }
}
