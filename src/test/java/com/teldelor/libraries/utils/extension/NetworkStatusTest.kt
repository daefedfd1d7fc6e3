/*
 * Checks that the getNetworkStatus flow reports Available only when a TCP probe to the configured
 * host and port connects, and reports Unavailable when the probe fails. A loopback server socket
 * is the probe target. The connectivity callback that the flow registers is driven by hand through
 * Robolectric's ConnectivityManager shadow. Repeated callbacks with the same outcome add no
 * further status.
 */
package com.teldelor.libraries.utils.extension

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStatusTest {
    /**
     * Collection runs on Dispatchers.Default, and tearDown cancels the scope so the collector does
     * not outlive the test.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    @After fun tearDown() = scope.cancel()

    /**
     * Waits up to five seconds for the list to reach the given size and returns either way.
     */
    private fun awaitSize(list: List<*>, size: Int) {
        val end = System.currentTimeMillis() + 5_000
        while (list.size < size && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun reportsAvailableOnlyWhenTheProbeConnects() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val cm = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Port 0 picks a free port. A listening socket accepts connections into its backlog even
        // though nothing calls accept.
        val probe = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        availabilityProbeHost = "127.0.0.1"
        availabilityProbePort = probe.localPort
        val statuses = CopyOnWriteArrayList<NetworkStatus>()

        context.getNetworkStatus().onEach { statuses += it }.launchIn(scope)
        val end = System.currentTimeMillis() + 5_000
        // The callback is registered only once collection has started on the other thread, so the
        // test waits for it to appear.
        while (cm.networkCallbacks.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        val callback = cm.networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)

        callback.onAvailable(network)
        awaitSize(statuses, 1)
        // Once the socket is closed, the next connect to that port is refused, so the second
        // onAvailable yields Unavailable.
        probe.close()
        callback.onAvailable(network)
        awaitSize(statuses, 2)
        callback.onLost(network)
        callback.onAvailable(network)
        // onLost followed by onAvailable, with the probe still closed, must add nothing; the pause
        // gives any such status time to arrive.
        Thread.sleep(200)

        assertEquals(listOf(NetworkStatus.Available, NetworkStatus.Unavailable), statuses)
    }
}
