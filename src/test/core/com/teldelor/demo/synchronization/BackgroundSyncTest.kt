package com.teldelor.demo.synchronization

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.teldelor.demo.AppHost
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.services.SynchroBoundedService
import com.teldelor.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The sync that runs while the main screen is open: SynchroBoundedService asks SynchroWorker for it. */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()
    }

    // A copy of the server's data, so that the test can change the event.
    private val data = Files.createTempDirectory("server").toFile()
        .also { File("../stubs/server/data/event.json").copyTo(File(it, "event.json")) }
    private val server = StubServer().start(8089, data)

    @After
    fun stop() {
        // The process ends with its work: no sync of this test runs on into the next one's app and server.
        androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
        server.stop()
        AppHost.endProcess()
    }

    private fun exhibitors(): List<Long> =
        AppDelegate.instance.dbRoom.openHelper.readableDatabase.query("SELECT id FROM exhibitors ORDER BY id").use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList()
        }

    /** A quarter of an hour passes: the bound service asks for its next sync, the worker runs it. */
    private fun nextSync() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(200) }
    }

    /** Signed in with the bound service running, as the main screen leaves it; returns the main screen. */
    private fun signIn(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The device's part: the app runs in its own process, where WorkManager runs its work;
        // binding the service creates it.
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        val service = Robolectric.setupService(SynchroBoundedService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, SynchroBoundedService::class.java), service.onBind(null))
        return AppHost.signIn("anna.berg@example.org", "anna-2030").also { assertEquals(listOf(201L, 202L, 203L), exhibitors()) }
    }

    /** Adds [row] to the server's data after [after]. */
    private fun add(after: String, row: String) = File(data, "event.json").let { it.writeText(it.readText().replace(after, "$after,\n$row")) }

    /** The organiser adds an exhibitor, Fjord Textiles, that names its own account. */
    private fun addExhibitor() = add("\"is_new\": true, \"category\": 703}",
        "{\"id\": 204, \"name\": \"Fjord Textiles\", \"stand\": \"D02\", \"account\": 204, \"category\": 703}")

    @Test
    fun theServersNewRowsArrive() {
        signIn()
        addExhibitor()
        nextSync()
        assertEquals(listOf(201L, 202L, 203L, 204L), exhibitors())
    }

    @Test
    fun anExhibitorTheServerAddsShowsInTheOpenList() {
        val list = signIn()
        addExhibitor()
        nextSync()
        // Its account comes with the sync after, which changes no exhibitor row.
        add("\"company\": \"Greenleaf Energy\", \"exhibitor\": 203}", "{\"id\": 204, \"ref_type\": \"exhibitor\", \"ref_id\": 204, " +
            "\"role\": \"exhibitor\", \"category\": 7, \"firstName\": \"Fjord Textiles\", \"company\": \"Fjord Textiles\", \"exhibitor\": 204}")
        nextSync()
        // The list keeps its place at the rows shown, so the new first row is read from the list itself.
        val cells = AppHost.cells(AppHost.settle(list).findViewById<RecyclerView>(R.id.content_list_view)!!)
        assertTrue(cells, "Fjord Textiles" in cells)
    }

    @Test
    fun aClearedEventIsFetchedAgain() {
        signIn()
        // The organiser clears the event's data on the server: the app fetches all of it again.
        server.takeRequests()
        val file = File(data, "event.json")
        file.writeText(file.readText().replaceFirst("\"clear\": 0", "\"clear\": 1"))
        nextSync()
        val feeds = server.takeRequests().map { it.path!! }.filter { it.startsWith("/profileappnew?getSynchronise") }
        assertTrue(feeds.toString(), feeds.any { Regex("[?&]timestamp=0(&|$)") in it })
        assertEquals(listOf(201L, 202L, 203L), exhibitors())
        // The event's new stamp is kept: the sync after goes on from where this one ended.
        nextSync()
        val next = server.takeRequests().map { it.path!! }.filter { it.startsWith("/profileappnew?getSynchronise") }
        assertTrue(next.toString(), next.isNotEmpty() && next.none { Regex("[?&]timestamp=0(&|$)") in it })
    }
}
