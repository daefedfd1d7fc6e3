package com.teldelor.demo.launch

import com.teldelor.demo.AppHost
import com.teldelor.stubs.keystore.AndroidKeyStoreProvider
import com.teldelor.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AndroidKeyStoreProvider.install()
    }

    private val server = StubServer().start(8089, File("../stubs/server/data"))

    @After
    fun stop() = server.stop()

    @Test
    fun startShowsTheServersEventList() {
        val screen = AppHost.screen(AppHost.start())
        assertTrue(screen, "Demo Expo 2030" in screen && "Demo Summit 2030" in screen)
    }

    @Test
    fun logInDownloadsTheEventAndOpensTheMainScreen() {
        val activity = AppHost.signIn("anna.berg@example.org", "anna-2030")
        assertTrue(AppHost.screen(activity), activity is com.teldelor.demo.main.MainActivity)
    }
}
