/*
 * Signs in as Anna, goes back from the opening screen and opens products from the Products list.
 * One test checks a product's custom field; the other rewrites the served product data so that the
 * product names its exhibitor, then follows that row to the exhibitor's profile.
 */
package com.teldelor.demo.feature.profile.product

import android.view.View
import android.widget.TextView
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.feature.profile.exhibitor.ExhibitorProfilePagedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ProductProfilePagedActivityTest : AppJobTest() {
    @Test
    fun aProductOfTheListOpensItsProfileWithItsCustomFields() {
        var now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        for (move in listOf("tap Products", "tap Pallet Tracker")) now = step(now, move)
        val screen = AppHost.screen(now)
        assertTrue(screen, now is ProductProfilePagedActivity && "Pallet Tracker" in screen)
        // The custom field's label and its value must both be on screen.
        assertTrue(screen, "Material" in screen && "Recycled steel" in screen)
    }

    /**
     * Home Battery's plain exhibitor key (203) is rewritten into a ref_type and ref_id pair; the
     * match includes the product's name, so only that product changes.
     */
    @Test
    fun aProductProfileShowsItsExhibitorWhichOpens() {
        // The product names its exhibitor as the app reads it (ref_type, ref_id).
        serveChangedData { it.replace("Home Battery 10 kWh\", \"exhibitor\": 203", "Home Battery 10 kWh\", \"ref_type\": \"exhibitor\", \"ref_id\": 203") }
        var now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        for (move in listOf("tap Products", "tap Home Battery")) now = step(now, move)
        // The exhibitor row names the exhibitor (its own account); a tap on it opens the exhibitor's profile.
        assertEquals(AppHost.screen(now), "Greenleaf Energy", now.findViewById<View>(R.id.exhibitor_cell_view)!!.findViewById<TextView>(R.id.name)!!.text.toString())
        // The tap goes to the exhibitor row's wrapper view, not to the name text checked above.
        now = step(now, "tap wrapper")
        assertTrue(AppHost.screen(now), now is ExhibitorProfilePagedActivity && "Greenleaf Energy" in AppHost.screen(now))
    }
}
