package com.teldelor.demo.participant.list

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
class PersonsListFragmentTest {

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

    private fun order(screen: String, vararg names: String) = names.map { screen.indexOf(it) }.let { at ->
        at.all { it >= 0 } && at.zipWithNext().all { (a, b) -> a < b }
    }

    @Test
    fun theParticipantsShowAsRowsByFirstName() {
        val main = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Participants")
        val screen = AppHost.screen(main)
        // By first name; exhibitors and speakers have lists of their own.
        assertTrue(screen, order(screen, "Elif", "Farid") && "Harbour Foods" in screen && "Osei" !in screen)

    }
}
