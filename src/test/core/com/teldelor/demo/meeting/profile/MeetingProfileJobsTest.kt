package com.teldelor.demo.meeting.profile

import android.app.Activity
import android.view.View
import com.huawei.hms.ml.scan.HmsScan
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.R
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.capture.huawei.BarcodeCaptureHMSActivity
import com.teldelor.demo.content.DownloadRepository
import com.teldelor.demo.content.DownloadState
import com.teldelor.demo.feature.core.flags.FlagMeetingProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.time.Instant

// A tall screen, so that the profile lays out all its parts.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MeetingProfileJobsTest : AppJobTest() {

    /** Anna signs in and opens the data's meeting with Ben as the schedule does when she taps it. */
    private fun annasMeeting(): Activity {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        FlagMeetingProfile.showById(main, 4001)
        return AppHost.settle(main).also { AppHost.show(it) }
    }

    @Test
    fun aMeetingPushTappedOpensTheMeetingsProfile() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        // A push about the data's meeting, which the user taps.
        var screen = tapPush(main, mapOf("id" to "9101", "uuid" to "n-9101", "action_type" to "appointment", "receiver" to "1001",
            "info" to "4001", "title" to "Ben confirmed your meeting", "message" to "See you at the stand."))
        repeat(5) { if (screen !is MeetingProfileActivity) screen = AppHost.settle(screen) }
        val text = AppHost.screen(screen)
        assertTrue(text, screen is MeetingProfileActivity && "Pre-show call on pallets" in text && "stand" in text)
    }

    @Test
    fun annaJoinsTheOnlineMeetingUnderWayFromItsProfile() {
        // The data's meeting of Anna and Ben is online and began a minute ago.
        serveChangedData { it.replace("\"start\": 1797415200", "\"start\": ${Instant.now().epochSecond - 60}")
            .replace("\"location\": \"stand\"", "\"location\": \"online\"") }
        val profile = annasMeeting()
        AppHost.act(profile, "tap join_room_card")
        val room = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AppHost.screen(profile), WebActivity::class.java.name, room?.component?.className)
        val link = room.getStringExtra(WebActivity.TAG_URL)!!
        assertTrue(link, link.startsWith(server.url() + "oauth/loginSSO?") && "redirect=omeeting" in link && "onlineID=4001" in link)
    }

    @Test
    fun annaDownloadsTheMeetingsAttachmentFromItsProfile() {
        // The data's meeting of Anna and Ben has a price list attached.
        serveChangedData { it.replace("\"location\": \"stand\"", "\"location\": \"stand\", \"media\": [7001], \"media_info\": " +
            "[{\"id\": 7001, \"url\": \"{server}/files/price-list.pdf\", \"name\": \"price-list.pdf\", \"format\": \"pdf\", \"size\": 15}]") }
        val profile = annasMeeting()
        assertTrue(AppHost.screen(profile), "price-list" in AppHost.screen(profile))
        AppHost.act(profile, "tap download_icon_wrap_view")
        AppHost.settle(profile)
        // The device's download manager is asked for the file, into the public Downloads folder.
        val media = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.meetingById(4001) }!!.mediaInfo.single()
        assertTrue("no download: ${AppHost.screen(profile)}", media.downloadId != null)
        val request = shadowOf(shadowOf(DownloadRepository.instance.downloadManager).getRequest(media.downloadId!!))
        assertEquals(server.url() + "files/price-list.pdf", request.uri.toString())
        assertTrue(request.destination.toString(), request.destination.toString().endsWith("/Download/price-list.pdf"))
    }

    @Test
    fun aHandledDownloadRequestShowsTheAttachmentAsStartedNotDone() {
        serveChangedData { it.replace("\"location\": \"stand\"", "\"location\": \"stand\", \"media\": [7001], \"media_info\": " +
            "[{\"id\": 7001, \"url\": \"{server}/files/price-list.pdf\", \"name\": \"price-list.pdf\", \"format\": \"pdf\", \"size\": 15}]") }
        val viewModel = (annasMeeting() as MeetingProfileActivity).viewModel
        val media = viewModel.favoriteObject.value.mediaInfo.single()
        // The device's download manager took the request, then one it refused (a negative id).
        runBlocking { viewModel.requestDidHandle(media, 7L) }
        assertEquals(DownloadState.InProgress, viewModel.favoriteObject.value.mediaInfo.single().downloadProgressState)
        runBlocking { viewModel.requestDidHandle(media, -1L) }
        assertEquals(DownloadState.NoDownload, viewModel.favoriteObject.value.mediaInfo.single().downloadProgressState)
    }

    @Test
    fun aBadgeNotOfTheMeetingIsRefusedAtCheckInAndNothingIsStored() {
        // The data's meeting of Anna and Ben began a minute ago; the camera sees Dev's badge.
        serveChangedData { it.replace("\"start\": 1797415200", "\"start\": ${Instant.now().epochSecond - 60}") }
        val profile = annasMeeting()
        val capture = step(profile, "tap meeting_checkin_button") as BarcodeCaptureHMSActivity
        capture.remoteView!!.onCodesDetected(HmsScan("EXPO-1004", HmsScan.QRCODE_SCAN_TYPE))
        AppHost.settle(capture)
        shadowOf(profile).receiveResult(capture.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        var text = AppHost.screen(AppHost.settle(profile))
        // The server's refusal may come after the screen has stood still a while, on a busy machine.
        repeat(5) { if ("This badge is not one of the meeting's attendees" !in text) text = AppHost.screen(AppHost.settle(profile)) }
        val checkin = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.meetingById(4001) }!!.checkin
        assertTrue("$text $checkin", "This badge is not one of the meeting's attendees" in text && checkin.isEmpty())
    }

    @Test
    fun aPushedMeetingsLinkWithOnlyAnIdOpensThatMeeting() {
        val main = AppHost.signIn("ben.osei@example.org", "ben-2030")
        var screen = tapPush(main, mapOf("id" to "9102", "uuid" to "n-9102", "action_type" to "system", "receiver" to "1002",
            "title" to "Your call with Anna", "message" to "Open the meeting", "action_url" to "/profile/meetings?id=4001"))
        repeat(5) { if (screen !is MeetingProfileActivity) screen = AppHost.settle(screen) }
        val text = AppHost.screen(screen)
        assertTrue(text, screen is MeetingProfileActivity && "Pre-show call on pallets" in text)
    }

    @Test
    fun whenEveryAttendeeHasCheckedInCheckInIsDisabled() {
        // The data's meeting of Anna (host) and Ben (guest) began a minute ago, and both have checked in.
        serveChangedData { it.replace("\"start\": 1797415200", "\"start\": ${Instant.now().epochSecond - 60}")
            .replace("\"guests\": [1002],", "\"guests\": [1002], \"checked\": [1001, 1002],") }
        val profile = annasMeeting()
        val checkin = profile.findViewById<View>(R.id.meeting_checkin_button)!!
        assertTrue(AppHost.screen(profile), checkin.isShown)
        assertFalse(AppHost.screen(profile), checkin.isEnabled)
    }
}
