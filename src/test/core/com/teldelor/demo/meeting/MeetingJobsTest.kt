package com.teldelor.demo.meeting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import com.huawei.hms.ml.scan.HmsScan
import com.teldelor.demo.AppHost
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.barcode.capture.huawei.BarcodeCaptureHMSActivity
import com.teldelor.demo.content.DownloadRepository
import com.teldelor.demo.meeting.profile.MeetingProfileActivity
import com.teldelor.demo.meeting.ratings.edit.MeetingRatingActivity.Companion.editMeetingRating
import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.meeting.wizard.otherExhibitorId
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.models.User
import com.teldelor.demo.synchronization.Synchronization
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import com.teldelor.demo.tools.request.networking.ApiSimpleRepository
import com.teldelor.stubserver.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.URL
import java.net.URLDecoder
import java.time.Duration
import java.time.Instant

// A tall screen, so that the rating form lays out all its fields.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class MeetingJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()

        const val ANNA = 1001L
        const val BEN = 1002L
        /** 2030-01-01 10:00 UTC, on the first day of event 101. */
        const val TEN_O_CLOCK = 1893492000L
    }

    /** The app's server address is fixed; other runs on this machine may hold it for a while. */
    private var server: StubServer = run {
        var started: StubServer? = null
        for (attempt in 1..600) {
            started = runCatching { StubServer().start(8089, File("../stubs/server/data")) }.getOrNull()
            if (started != null) break
            Thread.sleep(500)
        }
        started!!
    }

    @After
    fun stop() {
        // The app may still hold a connection open; the port is free once the socket is closed.
        runCatching { server.stop() }
        System.clearProperty("robolectric.useRealSpinnerSelection")
        com.teldelor.demo.AppHost.endProcess()
    }

    /** Runs a suspending call off the main thread while the main looper runs, as the device would. */
    private fun <T> background(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return runBlocking { job.await() }
    }

    /**
     * Logs in and downloads the user's data through the app's own requests, as the launch screens do.
     * (Stands until the host's sign-in through the launch screens is in.)
     */
    private fun signIn(email: String, password: String) {
        val context = EPApplication.epApp as Context
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val app = AppDelegate.instance
        background {
            val api = ApiSimpleRepository()
            val event = api.eventsSingleList(app.commonSettings.appId, 101, "en").data!!.exhibitions!!.first()
            val json = api.login(email, password, event.id, "en").data!!
            app.setNewEvent(event, User(json, app.cryptAEAD, event.id))
            Synchronization(context, app.dbRoom, app.commonSettings.apiUrl, app.commonSettings.serverCredentials?.base64Credentials)
                .startFirstSynchro()
            app.updateUserAccount()
        }
    }

    /** Anna asks Ben for a meeting at ten on the first day, through the app's meeting requests. */
    private fun annaAsksBen(): Long {
        signIn("anna.berg@example.org", "anna-2030")
        val created = background {
            ApiMeetingRepository().create(TEN_O_CLOCK, "$ANNA", "$BEN", "Pallets", "Prices for 2031", "stand", null,
                null, 30, listOf(), listOf(), listOf(), listOf())
        }
        assertTrue(created.data?.message ?: created.status.toString(), created.data?.status == true)
        return created.data!!.id
    }

    private fun openMeeting(id: Long): Activity {
        val model = background { AppDelegate.instance.dbRepository!!.meetingById(id) }!!
        val intent = Intent(EPApplication.epApp, MeetingProfileActivity::class.java).putExtra(MeetingProfileActivity.MEETING, model)
        return AppHost.settle(Robolectric.buildActivity(MeetingProfileActivity::class.java, intent).setup().get())
    }

    private fun status(id: Long) = background { AppDelegate.instance.dbRepository!!.meetingById(id) }!!.meeting.status

    @Test
    fun benConfirmsTheMeetingAnnaAskedFor() {
        val id = annaAsksBen()
        signIn("ben.osei@example.org", "ben-2030")
        assertEquals(MeetingStatus.Incoming, status(id))

        var screen = openMeeting(id)
        AppHost.show(screen)
        AppHost.act(screen, "tap Confirm")
        screen = AppHost.settle(screen)
        AppHost.show(screen)

        assertEquals(MeetingStatus.Confirmed, status(id))
        // Anna finds it confirmed too.
        signIn("anna.berg@example.org", "anna-2030")
        assertEquals(MeetingStatus.Confirmed, status(id))
    }

    @Test
    fun benCancelsGivingAReason() {
        val id = annaAsksBen()
        signIn("ben.osei@example.org", "ben-2030")

        var screen = openMeeting(id)
        AppHost.act(screen, "tap Cancel meeting")
        screen = AppHost.settle(screen)
        AppHost.show(screen)
        AppHost.act(screen, "type text_edit=Our trucks are booked")
        AppHost.act(screen, "tap OK")
        screen = AppHost.settle(screen)
        AppHost.show(screen)

        assertEquals(MeetingStatus.Cancelled, status(id))
    }

    private fun step(activity: Activity, step: String): Activity {
        AppHost.act(activity, step)
        return AppHost.settle(activity).also { AppHost.show(it) }
    }

    @Test
    fun aRatingLackingARequiredAnswerIsRefusedAndSentOnceGiven() {
        val id = annaAsksBen()
        signIn("anna.berg@example.org", "anna-2030")
        // As the meeting's rating reminder does.
        val profile = openMeeting(id)
        profile.editMeetingRating(id)
        var screen = AppHost.settle(profile)
        AppHost.show(screen)
        // A required answer given, then taken back: the form flags it and Save stays off.
        screen = step(screen, "type text_edit=Call in March")
        screen = step(screen, "type text_edit=")
        val save = screen.findViewById<View>(R.id.next_button)!!
        assertFalse(save.isEnabled)
        screen = step(screen, "type text_edit=Call in March")
        assertTrue(save.isEnabled)
        screen = step(screen, "tap next_button")
        assertTrue(AppHost.screen(screen), "Rating submitted" in AppHost.screen(screen))
    }

    @Test
    fun annaReschedulesFromTheMeetingProfile() {
        val id = annaAsksBen()
        signIn("anna.berg@example.org", "anna-2030")
        var screen = openMeeting(id)
        screen = step(screen, "tap Reschedule")
        // The wizard holds the meeting: its info page, then the day's free times.
        screen = step(screen, "tap next_button")
        screen = step(screen, "tap 11:00")
        screen = step(screen, "tap next_button")
        // The server's answer is stored after the wizard has closed.
        val start = (1..10).asSequence().map { if (it > 1) AppHost.settle(screen)
            background { AppDelegate.instance.dbRepository!!.meetingById(id) }!!.meeting.start?.toEpochSecond() }
            .firstOrNull { it == TEN_O_CLOCK + 3600 }
        assertEquals(AppHost.screen(screen), TEN_O_CLOCK + 3600, start)
    }

    /** Serves a copy of the server data that [change] has changed. */
    private fun serveChangedData(change: (String) -> String): File {
        server.stop()
        val data = File(java.nio.file.Files.createTempDirectory("server").toFile(), "event.json")
        data.writeText(change(File("../stubs/server/data/event.json").readText()))
        server = StubServer().start(8089, data.parentFile)
        return data
    }

    /**
     * With the event's meeting config allowing PDF or JPG attachments up to [limit] MB, Anna reschedules the
     * meeting she asked Ben for and picks [file] in the wizard: the device's document picker answers with it,
     * the app's file provider serves it, and the name dialog keeps its name.
     */
    private fun pickDocument(limit: Int, file: File, content: ByteArray): Pair<Long, Activity> {
        serveChangedData { it.replace("\"floor_plan\":",
            "\"meetings\": {\"can_add_media_file\": true, \"upload_size\": $limit, \"allowed_file_formats\": [\"pdf\", \"jpg\"]}, \"floor_plan\":") }
        val id = annaAsksBen()
        signIn("anna.berg@example.org", "anna-2030")
        val screen = step(openMeeting(id), "tap Reschedule")
        file.parentFile!!.mkdirs()
        file.writeBytes(content)
        AppHost.act(screen, "tap upload_link")
        val picker = shadowOf(screen).nextStartedActivityForResult!!
        assertTrue(AppHost.screen(screen), picker.intent.action == Intent.ACTION_OPEN_DOCUMENT)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(screen, "com.teldelor.demo.provider", file)))
        return id to step(AppHost.settle(screen), "tap OK")
    }

    @Test
    fun annaAttachesADocumentToTheMeetingAndTheServerKeepsIt() {
        var (id, screen) = pickDocument(5, File(Environment.getExternalStorageDirectory(), "Download/price-list.pdf"), "Prices for 2031".toByteArray())
        // The upload shows the file's name.
        assertTrue(AppHost.screen(screen), "price-list" in AppHost.screen(screen))
        screen = step(screen, "tap next_button")
        screen = step(screen, "tap 11:00")
        screen = step(screen, "tap next_button")
        val media = background { AppDelegate.instance.dbRepository!!.meetingById(id) }!!.mediaInfo.firstOrNull()?.mediaId
        val save = server.takeRequests().last { it.path!!.startsWith("/api/meeting/save") }
        val form = URLDecoder.decode(save.body.clone().readUtf8(), "UTF-8")
        assertTrue("$media: $form", media != null && Regex("media(s|_ids)=([0-9,]*,)?$media\\b").containsMatchIn(form))
        // Ben finds it in the meeting and downloads it from the server.
        signIn("ben.osei@example.org", "ben-2030")
        val profile = openMeeting(id)
        AppHost.act(profile, "tap download_icon_wrap_view")
        AppHost.settle(profile)
        val attached = background { AppDelegate.instance.dbRepository!!.meetingById(id) }!!.mediaInfo.single()
        val download = shadowOf(shadowOf(DownloadRepository.instance.downloadManager).getRequest(attached.downloadId!!))
        assertEquals("Prices for 2031", URL(download.uri.toString()).readText())
    }

    @Test
    fun aDocumentOverTheEventsSizeLimitIsRefusedAndNotSent() {
        // A file of 1,000,000 bytes where the limit is 1 MB.
        val (_, screen) = pickDocument(1, File(Environment.getExternalStorageDirectory(), "Download/catalogue.pdf"), ByteArray(1_000_000))
        assertTrue(AppHost.screen(screen), "The file must be smaller than 1 MB" in AppHost.screen(screen))
        assertFalse(server.takeRequests().any { "upload" in it.path!! })
    }

    @Test
    fun aDocumentPickedAfterARefusedOneClearsTheRefusal() {
        // A file of 1,000,000 bytes where the limit is 1 MB is refused; then Anna picks a small one.
        val (_, screen) = pickDocument(1, File(Environment.getExternalStorageDirectory(), "Download/catalogue.pdf"), ByteArray(1_000_000))
        val file = File(Environment.getExternalStorageDirectory(), "Download/price-list.pdf").apply { writeBytes("Prices for 2031".toByteArray()) }
        AppHost.act(screen, "tap upload_link")
        val picker = shadowOf(screen).nextStartedActivityForResult!!
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(screen, "com.teldelor.demo.provider", file)))
        val uploaded = step(AppHost.settle(screen), "tap OK")
        assertTrue(AppHost.screen(uploaded), "price-list" in AppHost.screen(uploaded))
        assertEquals(View.GONE, uploaded.findViewById<View>(R.id.error_notice)!!.visibility)
        assertEquals(View.VISIBLE, uploaded.findViewById<View>(R.id.info_container)!!.visibility)
    }

    @Test
    fun theWizardTakesTheExhibitorOfTheSideTheUserIsNotOn() {
        // Anna of exhibitor 201 hosts Ben of exhibitor 202.
        val anna = Account(AccountEntity(id = ANNA, exhibitor = 201))
        val ben = Account(AccountEntity(id = BEN, exhibitor = 202))
        val meeting = MeetingContainer(anna, ben)
        assertEquals(202L, otherExhibitorId(201, listOf(anna), listOf(ben), meeting, anna))
        assertEquals(201L, otherExhibitorId(202, listOf(anna), listOf(ben), meeting, ben))
    }

    /** From the start to the meetings to rate (menu "Meeting ratings"). */
    private fun meetingsToRate(): Activity =
        step(step(AppHost.signIn("anna.berg@example.org", "anna-2030"), "back"), "tap Meeting ratings")

    @Test
    fun theMeetingsToRateListTheConfirmedMeetingThatHasEnded() {
        // The data's pre-show call of Anna and Ben ended before today.
        val list = AppHost.screen(meetingsToRate())
        assertTrue(list, "Pre-show call on pallets" in list && "Rate" in list)
    }

    @Test
    fun annaRatesThePastMeetingOnTheFullFormFromTheList() {
        var screen = step(meetingsToRate(), "tap Pre-show call on pallets")
        // The form's required follow-up answered, then saved.
        screen = step(screen, "type text_edit=Call in March")
        screen = step(screen, "tap next_button")
        assertTrue(AppHost.screen(screen), "Rating submitted" in AppHost.screen(screen))
        // The server keeps it: Anna's feed brings the meeting back with her answer.
        val feed = annaFeed()
        assertTrue(feed, "Call in March" in feed)
    }

    @Test
    fun annaRatesThePastMeetingInTheQuickDialogAndALeftOutRequiredAnswerIsFlagged() {
        // The rating form's follow-up is optional at first; the quick dialog has no field for it.
        val data = serveChangedData { it.replace("\"type\": \"TEXT\", \"required\": true", "\"type\": \"TEXT\", \"required\": false") }
        // As on a device, a spinner tells its listener of a selection when it lays out, an empty one never.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        var screen = step(meetingsToRate(), "tap Rate")
        screen = step(screen, "tap star4_meeting_rating")
        screen = step(screen, "tap meeting_rating_save_btn_wrap")
        assertTrue(AppHost.screen(screen), "\"rate\":4" in annaFeed())
        // Once the follow-up is required, the dialog's rating lacks it: the server's refusal is shown.
        data.writeText(data.readText().replace("\"type\": \"TEXT\", \"required\": false", "\"type\": \"TEXT\", \"required\": true"))
        screen = step(screen, "tap Rated")
        screen = step(screen, "tap star2_meeting_rating")
        screen = step(screen, "tap meeting_rating_save_btn_wrap")
        assertTrue(AppHost.screen(screen), "Error" in AppHost.screen(screen))
    }

    private fun annaFeed() =
        URL(server.url() + "appuserdata?timestamp=0&lang=en&event_id=101&id=$ANNA&token=${AppDelegate.instance.userToken}").readText()

    @Test
    fun annaChecksInBenByHisBadgeAtTheMeetingUnderWay() {
        // The data's meeting of Anna and Ben began a minute ago.
        serveChangedData { it.replace("\"start\": 1797415200", "\"start\": ${Instant.now().epochSecond - 60}") }
        signIn("anna.berg@example.org", "anna-2030")
        val profile = openMeeting(4001)
        val capture = step(profile, "tap meeting_checkin_button") as BarcodeCaptureHMSActivity
        // The camera sees Ben's badge; the capture screen's result goes back to the profile.
        capture.remoteView!!.onCodesDetected(HmsScan("EXPO-1002", HmsScan.QRCODE_SCAN_TYPE))
        AppHost.settle(capture)
        shadowOf(profile).receiveResult(capture.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        AppHost.show(AppHost.settle(profile))
        val feed = annaFeed()
        assertTrue(feed, "\"checked\":[1002]" in feed)
    }
}
