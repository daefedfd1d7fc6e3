package com.teldelor.demo.barcode

import android.app.Activity
import android.os.Looper
import com.huawei.hms.ml.scan.HmsScan
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.barcode.capture.huawei.BarcodeCaptureHMSActivity
import com.teldelor.demo.barcode.help.ScanHelpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Jobs of the scanned list that the menu opens, for Anna with the server stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ScanJobsTest : AppJobTest() {
    private fun scanned(): Activity = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Scanned badges")

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun reSendingScansSendsTheUsersScansAgain() {
        var now = step(scanned(), "tap menu_resync_scans")
        assertTrue(AppHost.screen(now), now is ScanHelpActivity)
        now = step(now, "tap scan_help_resend")
        waitFor { server.store().posted("scans").isNotEmpty() }
        val screen = AppHost.screen(AppHost.settle(now))
        assertTrue(screen, "Scans sent" in screen)
        assertEquals(listOf("1002"), server.store().posted("scans").map { it["account"] })
    }

    @Test
    fun aScannedQrDeepLinkOpensItsTarget() {
        val list = scanned()
        val capture = step(list, "tap Scan badge") as BarcodeCaptureHMSActivity
        capture.remoteView!!.onCodesDetected(HmsScan("https://app-api.example/index?id=301&event_id=101&target=product", HmsScan.QRCODE_SCAN_TYPE))
        AppHost.settle(capture)
        assertTrue(capture.isFinishing)
        // The device hands the capture screen's result back to the list's screen.
        shadowOf(list).receiveResult(capture.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        val screen = AppHost.screen(AppHost.settle(list))
        assertTrue(screen, "Torque Wrench TX-5" in screen)
    }
}
