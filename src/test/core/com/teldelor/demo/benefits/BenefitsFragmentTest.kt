package com.teldelor.demo.benefits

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
class BenefitsFragmentTest {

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
    fun theEventsBenefitsWithoutDocumentsShowOnTheirTabAndOpenOnATap() {
        val main = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Buyer programme benefits")
        var screen = AppHost.screen(main)
        assertTrue(screen, "Buyer lounge" in screen && "Fast-track entry" in screen && "north entrance" !in screen)

        // A tapped benefit opens to show its description.
        screen = AppHost.screen(step(main, "tap Fast-track entry"))
        assertTrue(screen, "Skip the queue at the north entrance" in screen)
    }
}
