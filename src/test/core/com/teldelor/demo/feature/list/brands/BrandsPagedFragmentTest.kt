/*
 * Signs in, presses back, opens the Brands row and checks that the screen text names both served
 * brands; the whole screen text is the failure message.
 */
package com.teldelor.demo.feature.list.brands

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
class BrandsPagedFragmentTest : AppJobTest() {
    @Test
    fun theBrandsRowListsTheEventsBrands() {
        val main = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        val screen = AppHost.screen(step(main, "tap Brands"))
        // The check needs both names: all fails if either brand is missing.
        assertTrue(screen, listOf("Nordlicht Pro", "Sunvault").all { it in screen })
    }
}
