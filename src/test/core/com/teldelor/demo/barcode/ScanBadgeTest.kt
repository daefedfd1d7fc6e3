/*
 * Runs the badge capture screen on its own, with no launcher and no login screen. Before each test
 * the stub server starts and Anna is signed in through the app's repository calls. `scan` then
 * builds the capture activity with the camera permission granted, hands it a detected code and
 * settles it with `AppHost`. Checks read the settled screen's text and the scans the stub server
 * recorded for user 1001. The `networkDown` flag is read by a proxy selector set once for the
 * class, so every test must reset it first.
 */
package com.teldelor.demo.barcode

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.huawei.hms.ml.scan.HmsScan
import com.teldelor.demo.AppHost
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.capture.BarcodeContractData
import com.teldelor.demo.barcode.capture.huawei.BarcodeCaptureHMSActivity
import com.teldelor.demo.models.User
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.stubserver.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration

/** Scanning a code on the capture screen, as the camera reports it, with the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScanBadgeTest {

    /**
     * Everything here is static and so outlives each test; it reaches every connection the app
     * opens in this JVM.
     */
    companion object {
        /** The device's network: while it is down no host name resolves, as on a device without network. */
        @Volatile
        var networkDown = false

        /**
         * Installs the keystore and app settings, then swaps the process-wide proxy selector.
         */
        @JvmStatic
        @BeforeClass
        fun device() {
            AppHost.device()
            // The previous selector is captured before the replacement is installed, so `select`
            // delegates to it rather than calling itself.
            val direct = ProxySelector.getDefault()
            ProxySelector.setDefault(object : ProxySelector() {
                // When down, every URI is sent through a proxy whose address is never resolved, so
                // any connection through it fails. `socket` URIs get a SOCKS proxy and all others
                // an HTTP proxy.
                override fun select(uri: URI): List<Proxy> = if (!networkDown) direct.select(uri) else listOf(
                    Proxy(if (uri.scheme == "socket") Proxy.Type.SOCKS else Proxy.Type.HTTP, InetSocketAddress.createUnresolved("[offline]", 1))
                )

                // Failures are expected while the network is down, so they are ignored.
                override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
            })
        }
    }

    private lateinit var server: StubServer

    @Before
    fun start() {
        // A test that set the flag may have failed before clearing it, and the flag survives into
        // the next test.
        networkDown = false
        server = StubServer().start(8089, File("../stubs/server/data"))
        // Anna, signed in for the event through the app's own requests.
        runBlocking {
            val api = ApiSimpleRepository()
            // The first exhibition of event list 101 becomes the event that Anna's session is set
            // on.
            val event = api.eventsSingleList(AppDelegate.instance.commonSettings.appId, 101, "en").data!!.exhibitions!!.first()
            val json = api.login("anna.berg@example.org", "anna-2030", 101, "en").data!!
            // With the event and user already stored, the capture screen starts as if reached from
            // the scanned list.
            AppDelegate.instance.setNewEvent(event, User(json, AppDelegate.instance.cryptAEAD, 101))
        }
    }

    @After
    fun stop() {
        server.stop()
        com.teldelor.demo.AppHost.endProcess()
    }

    /** Opens the capture screen as the scanned list does and lets the camera see this code. */
    private fun scan(code: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Granted before `setup()`, so the capture activity never asks for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = BarcodeCaptureHMSActivity.ActivityContract().createIntent(app, BarcodeContractData(101, false, false))
        val capture = Robolectric.buildActivity(BarcodeCaptureHMSActivity::class.java, intent).setup().get()
        // Stands in for the camera: the capture view reports one QR code carrying this text.
        capture.remoteView!!.onCodesDetected(HmsScan(code, HmsScan.QRCODE_SCAN_TYPE))
        return AppHost.settle(capture)
    }

    /**
     * Only Anna's scans count; `user` is compared as a string.
     */
    private fun scansOnServer() = server.store().posted("scans").filter { it["user"] == "1001" }

    /**
     * Tries up to 200 rounds of 100 ms of looper time plus 100 ms of real sleep, about 20 s. If
     * the condition never holds it returns quietly, and the assertion after it fails instead.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun scanningABadgeSavesTheScanOnTheServerAndShowsThePerson() {
        val screen = AppHost.screen(scan("EXPO-1002"))

        assertTrue(screen, screen.contains("Ben Osei"))
        assertEquals(listOf("1002"), scansOnServer().map { it["account"] })
    }

    @Test
    fun aScanMadeOfflineIsSentWhenTheNetworkComesBack() {
        // Set before scanning, so the scan's upload cannot reach the server.
        networkDown = true
        val screen = AppHost.screen(scan("EXPO-1002"))
        assertTrue(screen, screen.contains("No internet connection"))
        assertTrue(scansOnServer().isEmpty())

        networkDown = false
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow does not signal on its own, so every registered callback is told the network
        // is back, as a device would report it.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        waitFor { scansOnServer().isNotEmpty() }

        assertEquals(listOf("1002"), scansOnServer().map { it["account"] })
        // The scan in the user's list takes the server's scan id and the person found.
        val db = AppDelegate.instance.dbRoom
        // A lambda, so each call queries the database again and `waitFor` sees later updates to
        // the same scan.
        val local = { runBlocking(Dispatchers.IO) { db.accountDao().scanModelById(db.scanDao().getScanByAnyBarcode(101, 1001, "EXPO-1002")!!)!! } }
        waitFor { local().scan.scanId != null }
        // The local scan id must match the id the server gave the posted scan.
        assertEquals(scansOnServer().single()["scan_id"], local().scan.scanId.toString())
        assertEquals("Ben", local().account?.firstName)
    }

    @Test
    fun aCodeThatIsNoBadgeIsShownAsText() {
        val screen = AppHost.screen(scan("Booth 7: ask for the demo"))

        assertTrue(screen, screen.contains("Code scanned"))
        assertTrue(screen, screen.contains("Booth 7: ask for the demo"))
        assertTrue(scansOnServer().isEmpty())
    }
}
