package com.teldelor.demo.feature.list.persons

import android.app.Activity
import com.teldelor.demo.AppHost
import com.teldelor.demo.feature.profile.session.SessionProfileActivity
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
class SpeakerPagedFragmentTest {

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
    fun aSpeakersProfileListsTheirSessionsAndOpensOne() {
        var now = step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back")
        for (move in listOf("tap Speakers", "tap Carla Mendes")) now = step(now, move)
        val profile = AppHost.screen(now)
        // Carla speaks at the keynote only.
        assertTrue(profile, "Opening Keynote" in profile && "Logistics after 2030" !in profile)
        now = step(now, "tap Opening Keynote")
        assertTrue(AppHost.screen(now), now is SessionProfileActivity && "Opening Keynote" in AppHost.screen(now))
    }
}
