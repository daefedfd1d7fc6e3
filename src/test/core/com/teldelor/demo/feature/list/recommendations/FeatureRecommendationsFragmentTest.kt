package com.teldelor.demo.feature.list.recommendations

import android.app.Activity
import com.teldelor.demo.AppHost
import com.teldelor.stubs.keystore.AndroidKeyStoreProvider
import com.teldelor.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class FeatureRecommendationsFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }

    private val server = StubServer().start(8089, File("../stubs/server/data"))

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
    fun recommendsFromTheMenuWhatTheUserHasNotSaved() {
        var now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        now = step(now, "tap Recommendations")
        val screen = AppHost.screen(now)
        // Anna keeps the keynote in her schedule: the other session of the day is recommended.
        assertTrue(screen, "Home Battery 10 kWh" in screen && "Logistics after 2030" in screen && "Opening Keynote" !in screen)
    }
}
