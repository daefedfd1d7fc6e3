/*
 * Drives scan-related flows through the real UI, from sign-in onward, with the stub server and
 * process reset inherited from `AppJobTest`. `step` performs one user action and then settles.
 * `scanned` reaches the scanned list through the drawer. Capture results are fed back to the
 * opening activity with `receiveResult`, because the shadowed activities do not pass results
 * between themselves. Server-side effects are polled with `waitFor`, since uploads finish after
 * the screen settles.
 */
package com.teldelor.demo.barcode

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.huawei.hms.ml.scan.HmsScan
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.barcode.capture.huawei.BarcodeCaptureHMSActivity
import com.teldelor.demo.barcode.help.ScanHelpActivity
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Jobs of the scanned list that the menu opens, for Anna with the server stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class ScanJobsTest : AppJobTest() {
    /**
     * Signs in, goes back from the screen the sign-in lands on, then opens the list from its menu
     * row by its text.
     */
    private fun scanned(): Activity = step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Scanned badges")

    /**
     * Polls up to 100 rounds, each 100 ms of looper time plus 100 ms of sleep, about 10 s. It
     * returns silently on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun reSendingScansSendsTheUsersScansAgain() {
        // `menu_resync_scans` is matched by view id name, the last fallback in `AppHost.act`'s
        // search.
        var now = step(scanned(), "tap menu_resync_scans")
        assertTrue(AppHost.screen(now), now is ScanHelpActivity)
        now = step(now, "tap scan_help_resend")
        // The upload finishes after `step` returns, so the server's record is awaited before the
        // confirmation text is read.
        waitFor { server.store().posted("scans").isNotEmpty() }
        val screen = AppHost.screen(AppHost.settle(now))
        assertTrue(screen, "Scans sent" in screen)
        assertEquals(listOf("1002"), server.store().posted("scans").map { it["account"] })
    }

    @Test
    fun reSendingScansSendsTheLeadsAnswersToo() {
        // Anna's scan of Ben came from the server with his answer, kept in the event's database.
        val now = step(step(scanned(), "tap menu_resync_scans"), "tap scan_help_resend")
        waitFor { server.store().posted("scans").isNotEmpty() }
        AppHost.settle(now)
        // The lead's answers are posted as one JSON string in `form_data`.
        assertEquals(listOf("{\"interest\":\"Torque tools\"}"), server.store().posted("scans").map { it["form_data"] })
    }

    @Test
    fun aScannedQrDeepLinkOpensItsTarget() {
        val list = scanned()
        val capture = step(list, "tap Scan badge") as BarcodeCaptureHMSActivity
        // A product link for event 101, the event already open, so the app stays in that event.
        capture.remoteView!!.onCodesDetected(HmsScan("https://app-api.example/index?id=301&event_id=101&target=product", HmsScan.QRCODE_SCAN_TYPE))
        AppHost.settle(capture)
        // The capture screen finishes itself once it has handled the link.
        assertTrue(capture.isFinishing)
        // The device hands the capture screen's result back to the list's screen.
        shadowOf(list).receiveResult(capture.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        val screen = AppHost.screen(AppHost.settle(list))
        assertTrue(screen, "Torque Wrench TX-5" in screen)
    }

    /** The camera sees this code on the capture screen the activity opened; its result goes back to the activity. */
    private fun scan(from: Activity, capture: Activity, code: String): Activity {
        (capture as BarcodeCaptureHMSActivity).remoteView!!.onCodesDetected(HmsScan(code, HmsScan.QRCODE_SCAN_TYPE))
        AppHost.settle(capture)
        // Delivers the capture screen's result code and intent to `from`, as the device would on
        // return.
        shadowOf(from).receiveResult(capture.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        return AppHost.settle(from)
    }

    @Test
    fun aScannedQrDeepLinkOfAnotherEventSwitchesToThatEvent() {
        val list = scanned()
        val now = scan(list, step(list, "tap Scan badge"), "https://app-api.example/index?id=1001&event_id=102&target=visitor")
        // The app starts again from the launcher and opens the link's event.
        assertTrue(AppHost.screen(now), now is MainActivity && AppDelegate.instance.event?.id == 102L)
    }

    @Test
    fun aBadgeQrLinkOpenedByTheDevicesCameraSavesTheScan() {
        // Sign-in stores a user and event, so the link's fresh `LaunchActivity` resumes that
        // session.
        AppHost.signIn("anna.berg@example.org", "anna-2030")
        // The device's camera app reads Dev's badge QR, a link to the app, and hands it to the app.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app-api.example/index?id=1004&event_id=101&target=visitor&source=qr&type=scan&barcode=EXPO-1004"))
        var now = AppHost.settle(Robolectric.buildActivity(LaunchActivity::class.java, link.addCategory(Intent.CATEGORY_BROWSABLE)).setup().get())
        // `settle` may return on a quiet moment before the activity chain reaches the edit screen,
        // so it is retried up to five times.
        repeat(5) { if (now !is EditContactActivity) now = AppHost.settle(now) }
        waitFor { server.store().posted("scans").isNotEmpty() }
        assertTrue(AppHost.screen(now), now is EditContactActivity && "Greenleaf Energy" in AppHost.screen(now))
        assertEquals(listOf("1004"), server.store().posted("scans").map { it["account"] })
    }

    @Test
    fun scanningMyOwnBadgeLogsMeIn() {
        // Starts from the launcher without logging in; the VIP button's capture screen logs in by
        // badge.
        val login = step(AppHost.start(), "tap Demo Summit 2030")
        var now = scan(login, step(login, "tap login_otp_vip_button"), "EXPO-1001")
        repeat(5) { if (now !is MainActivity) now = AppHost.settle(now) }
        assertTrue(AppHost.screen(now), now is MainActivity && AppDelegate.instance.user?.accountId == 1001L)
    }
}
