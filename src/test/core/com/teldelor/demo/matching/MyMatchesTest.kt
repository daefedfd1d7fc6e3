/*
 * Signs Anna in, opens her matches list from the Matchmaking menu, narrows it with the toolbar's
 * search and checks that tapping the remaining row opens that person's profile.
 */
package com.teldelor.demo.matching

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.matching.list.MatchingListActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A tall screen, so that the drawer lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MyMatchesTest : AppJobTest() {
    @Test
    fun aSearchedMatchOpensItsProfile() {
        var main = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        // Settles at most ten times and stops once the Matchmaking row shows; if it never does,
        // the next step finds nothing to tap.
        repeat(10) { if ("Matchmaking" !in AppHost.screen(main)) main = AppHost.settle(main) }
        val matches = step(step(main, "tap Matchmaking"), "tap show_my_matches_wrap")
        var screen = AppHost.screen(matches)
        // The screen's text is the failure message, so a failed check shows what was on screen.
        assertTrue(screen, matches is MatchingListActivity && "Dev Raman" in screen && "Ben Osei" in screen)
        // The search of the list's toolbar: the user opens it and types.
        val search = matches.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.searchMenuItem)
        search.expandActionView()
        (search.actionView as SearchView).findViewById<TextView>(androidx.appcompat.R.id.search_src_text)!!.text = "raman"
        // The lowercase query "raman" must still keep "Dev Raman", so the list's filter has to
        // ignore case.
        screen = AppHost.screen(AppHost.settle(matches))
        assertTrue(screen, "Dev Raman" in screen && "Ben Osei" !in screen)
        // The user taps the row.
        matches.findViewById<RecyclerView>(R.id.matching_list)!!.getChildAt(0).findViewById<View>(R.id.container)!!.performClick()
        // The profile is whatever activity settling leaves in front after the click.
        val profile = AppHost.settle(matches)
        screen = AppHost.screen(profile)
        assertTrue(screen, profile is EditContactActivity && "Dev Raman" in screen && "Greenleaf Energy" in screen)
    }
}
