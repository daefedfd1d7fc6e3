package com.teldelor.demo.feature.profile.brand

import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An event whose config asks for the server's prepared database (sql_sync): the download screen fetches it,
 * and the countries that only it brings let a brand of the brands list open its profile.
 */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class BrandProfileTest : AppJobTest() {

    @Test
    fun aBrandOpensItsProfileWithTheCountriesOfTheDownloadedDatabase() {
        // Demo Expo 2030 (the first event) asks for its prepared database.
        serveChangedData { it.replaceFirst("\"sql_sync\": false", "\"sql_sync\": true") }
        val main = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        val profile = step(step(main, "tap Brands"), "tap Sunvault")
        assertTrue(AppHost.screen(profile), profile is BrandProfilePagedActivity)
        // The exhibitor that shows the brand.
        assertTrue(AppHost.screen(profile), AppHost.screen(profile).contains("Greenleaf Energy"))
    }
}
