package com.teldelor.demo.feature.profile.product

import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ProductProfilePagedActivityTest : AppJobTest() {
    @Test
    fun aProductOfTheListOpensItsProfile() {
        var now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        for (move in listOf("tap Products", "tap Pallet Tracker")) now = step(now, move)
        val screen = AppHost.screen(now)
        assertTrue(screen, now is ProductProfilePagedActivity && "Pallet Tracker" in screen)
    }

    @Test
    fun aProductProfileShowsItsCustomFields() {
        var now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        for (move in listOf("tap Products", "tap Pallet Tracker")) now = step(now, move)
        val screen = AppHost.screen(now)
        assertTrue(screen, "Material" in screen && "Recycled steel" in screen)
    }
}
