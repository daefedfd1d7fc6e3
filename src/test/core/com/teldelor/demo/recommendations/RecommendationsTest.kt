package com.teldelor.demo.recommendations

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

// A tall screen, so that the drawer lays out all its rows.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class RecommendationsTest {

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
    fun theServersRecommendationsShowAndLeaveOutWhatIHaveSaved() {
        val main = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Recommendations")
        val screen = AppHost.screen(main)
        // What the user has not saved: the exhibitor of a connection and the favourite session are left out.
        assertTrue(screen, "Greenleaf Energy" in screen && "Osei Logistics" !in screen)
        assertTrue(screen, "Logistics after 2030" in screen && "Opening Keynote" !in screen)
    }
}
