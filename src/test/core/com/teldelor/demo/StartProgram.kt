package com.teldelor.demo

import com.teldelor.stubserver.StubServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/**
 * The host's part of the README's start command: starts the server stand-in, runs the app in Robolectric
 * from its launcher as the manifest declares it (EPApplication, then LaunchActivity), creates each activity
 * the app starts, and prints the resumed activity with its visible texts. Steps in `-Dsteps`, separated by
 * `;`, act on the screen as a user would: `tap <text>`, `type <hint or view id>=<text>`, `back`.
 * Not a test: surefire runs it only when asked by name (`-Dtest=StartProgram`).
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class StartProgram {

    companion object {
        /** The device's keystore, which the app's start asks for, before the app is created. */
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()
    }

    @Test
    fun start() {
        val data = File(System.getProperty("server.data", "../stubs/server/data"))
        val server = StubServer().start(8089, data)
        println("[server] listening at ${server.url()}")
        try {
            var activity = AppHost.start()
            AppHost.show(activity)
            for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                println("> $step")
                AppHost.act(activity, step)
                activity = AppHost.settle(activity)
                AppHost.show(activity)
            }
        } finally {
            server.stop()
        }
    }
}
