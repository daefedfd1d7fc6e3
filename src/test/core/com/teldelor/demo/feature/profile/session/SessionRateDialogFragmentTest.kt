package com.teldelor.demo.feature.profile.session

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.teldelor.demo.R
import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.feature.profile.session.dialogs.SessionRateDialogFragment
import com.teldelor.demo.feature.profile.session.dialogs.SessionRatingNoteDialogFragment
import com.teldelor.demo.tools.services.SynchroBoundedService
import com.teldelor.stubserver.StubServer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import java.io.File
import java.time.Duration

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class SessionRateDialogFragmentTest : AppJobTest() {
    // The bottom bar holds icons only: exhibitors, schedule, sessions, messages, then the menu.
    private fun tapSessions(main: Activity): Activity {
        main.findViewById<RecyclerView>(R.id.menu_list_view)!!.findViewHolderForAdapterPosition(2)!!
            .itemView.findViewById<View>(R.id.icon_button)!!.performClick()
        return AppHost.settle(main)
    }

    @Test
    fun savingWithNoStarIsFlagged() {
        var now = tapSessions(AppHost.signIn("anna.berg@example.org", "anna-2030"))
        for (move in listOf("tap Opening Keynote", "tap rate_session_btn", "tap btn_save")) now = step(now, move)
        val screen = AppHost.screen(now)
        assertTrue(screen, "Choose at least one star" in screen)
    }

    // The system recreates a shown note dialog (a rotation, a restored process) through its no-argument constructor.
    @Test
    fun theNoteDialogCanBeRecreatedByTheSystem() {
        val note = FragmentFactory().instantiate(javaClass.classLoader!!, SessionRatingNoteDialogFragment::class.java.name)
        assertTrue(note is SessionRatingNoteDialogFragment)
    }

    // Opens the Opening Keynote's rating, gives it four stars (the arrow key, as a keyboard does) and a note, and saves.
    private fun rateTheKeynote(beforeSaving: () -> Unit = {}): Activity {
        val profile = step(tapSessions(AppHost.signIn("anna.berg@example.org", "anna-2030")), "tap Opening Keynote")
        step(profile, "tap rate_session_btn")
        val dialog = (profile as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SessionRateDialogFragment>().single().requireView()
        val stars = dialog.findViewById<RatingBar>(R.id.rating_bar)!!
        repeat(4) { stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        for (move in listOf("tap btn_note", "type rate_note=Clear and short", "tap btn_add")) step(profile, move)
        beforeSaving()
        dialog.findViewById<View>(R.id.btn_save)!!.performClick()
        return AppHost.settle(profile)
    }

    private fun ratingRow(): String = AppDelegate.instance.dbRoom.query("SELECT rating, notes, sent FROM user_session_rating", null)
        .use { if (it.moveToFirst()) "${it.getInt(0)} ${it.getString(1)} ${it.getInt(2)}" else "none" }

    @Test
    fun aRatingWithStarsAndANoteIsSentAndKeptAsSent() {
        val profile = rateTheKeynote()
        repeat(10) { if (server.store().posted("rating").isEmpty()) AppHost.settle(profile) }
        val sent = server.store().posted("rating").single()
        assertEquals(listOf("1001", "4", "Clear and short"), listOf(sent["account"], sent["rate"], sent["note"]))
        assertEquals("4 Clear and short 1", ratingRow())
    }

    // The server stand-in behind a link that can go down: while it is down, each request is answered
    // 503 (service unavailable) and none reaches the stand-in.
    @Volatile private var down = false
    private val refused = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val link = object : StubServer() {
        override fun dispatch(request: RecordedRequest): MockResponse =
            if (down) MockResponse().setResponseCode(503).also { refused += request.requestUrl!!.encodedPath } else super.dispatch(request)
    }
    private var linked = false

    @After
    fun unlink() {
        if (!linked) return
        // The process ends with its work: no sync of this test runs on into the next one's app and server.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
        link.stop()
    }

    /** The server behind [link]; the app's own process runs its work, and the main screen binds the sync service (see BackgroundSyncTest). */
    private fun linkWithBoundSync() {
        server.stop()
        link.start(8089, File("../stubs/server/data"))
        linked = true
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        val service = Robolectric.setupService(SynchroBoundedService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, SynchroBoundedService::class.java), service.onBind(null))
    }

    @Test
    fun aRatingTheServerDidNotGetIsKeptUnsentAndSentWithTheNextSync() {
        linkWithBoundSync()
        // The server goes out of reach just before the save: the rating stays on the device, to be sent later.
        val profile = rateTheKeynote { down = true }
        repeat(10) { if ("/api/session/rating" !in refused) AppHost.settle(profile) }
        assertEquals("4 Clear and short 0", ratingRow())
        // The server is in reach again; a quarter of an hour on, the bound service's next sync sends the rating.
        down = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        repeat(20) { if (ratingRow() != "4 Clear and short 1") AppHost.settle(profile) }
        val sent = link.store().posted("rating").single()
        assertEquals(listOf("1001", "4", "Clear and short"), listOf(sent["account"], sent["rate"], sent["note"]))
        assertEquals("4 Clear and short 1", ratingRow())
    }
}
