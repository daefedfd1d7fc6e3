package com.teldelor.demo.feature.profile.brand

import android.app.Activity
import com.teldelor.demo.AppHost
import com.teldelor.stubs.keystore.AndroidKeyStoreProvider
import com.teldelor.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * An event whose config asks for the server's prepared database (sql_sync): the download screen fetches it,
 * and the countries that only it brings let a brand of the brands list open its profile.
 */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class BrandProfileTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: StubServer

    @Before
    fun serve() {
        // A copy of the server's data where Demo Expo 2030 (the first event) asks for its prepared database.
        val data = folder.newFolder("data")
        File(data, "event.json").writeText(File("../stubs/server/data/event.json").readText().replaceFirst("\"sql_sync\": false", "\"sql_sync\": true"))
        server = StubServer().start(8089, data)
    }

    @After
    fun stop() {
        server.stop()
        AppHost.endProcess()
    }

    private fun step(activity: Activity, step: String): Activity {
        AppHost.act(activity, step)
        return AppHost.settle(activity)
    }

    @Test
    fun aBrandOpensItsProfileWithTheCountriesOfTheDownloadedDatabase() {
        val main = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        val profile = step(step(main, "tap Brands"), "tap Sunvault")
        assertTrue(AppHost.screen(profile), profile is BrandProfilePagedActivity)
    }
}
