/*
 * Checks DatabaseDownloader end to end against a MockWebServer. It lists the database entries for
 * an event, downloads one zip, resumes a partly written local file with a Range request, and
 * extracts the .db entry. The dispatcher serves the list under /app/database and the zip under
 * /db.zip, and it records every request. Results are read from downloadListener until a Finished,
 * Error or DownloadError state appears. A reply shorter than its stated total must end in Error
 * without extraction, and a 416 reply must lead to a fresh full download.
 */
package com.teldelor.libraries.utils.download

import android.app.Application
import android.os.Looper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseDownloaderTest {
    @get:Rule val folder = TemporaryFolder()

    private val server = MockWebServer()
    /**
     * Copy-on-write because the dispatcher adds to the list from server threads while the
     * assertions read it.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * A fixed seed gives the same 20,000 random bytes on each run.
     */
    private val dbBytes = ByteArray(20_000).also { java.util.Random(1).nextBytes(it) }
    /**
     * readme.txt comes first, so the database has to be found by its entry, not by taking the
     * first one.
     */
    private val zipBytes = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use {
            it.putNextEntry(ZipEntry("readme.txt")); it.write("skip".toByteArray())
            it.putNextEntry(ZipEntry("expo.db")); it.write(dbBytes)
        }
    }.toByteArray()
    /**
     * Counts replies for /db.zip, whether partial, full or 416.
     */
    private var zipAnswers = 0

    @After fun tearDown() = server.shutdown()

    /**
     * The version field is URL-encoded JSON with the counter, event 7, the database's byte size
     * and db 2. The timestamp is a comma-separated pair, and url points back at the mock server.
     */
    private fun entry(counter: Int, timestamp: String, path: String): String {
        val version = URLEncoder.encode("""{"counter":$counter,"event":7,"size":${dbBytes.size},"db":2}""", "UTF-8")
        return """{"version":"$version","timestamp":"$timestamp","url":"${server.url(path)}"}"""
    }

    private fun start(zipAnswer: (RecordedRequest) -> MockResponse) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path ?: ""
                return when {
                    // an older entry and the newest one for this event and db version
                    path.startsWith("/app/database") -> MockResponse().setBody(
                        "[${entry(9, "50,300", "/old.zip")},${entry(3, "100,200", "/db.zip")}]"
                    )
                    path == "/db.zip" -> zipAnswer(request).also { zipAnswers++ }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
    }

    /** Answers a Range request with the rest of the zip, else the whole zip. */
    private fun partial(request: RecordedRequest): MockResponse {
        // "bytes=1000-" yields 1000. Without a Range header, the whole zip goes back with the
        // default 200 status.
        val from = request.getHeader("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt()
            ?: return MockResponse().setBody(Buffer().write(zipBytes))
        // For a zip of n bytes and a start of 1000, this states "bytes 1000-(n-1)/n" and sends the
        // bytes from 1000 to the end.
        return MockResponse().setResponseCode(206)
            .setHeader("Content-Range", "bytes $from-${zipBytes.size - 1}/${zipBytes.size}")
            .setBody(Buffer().write(zipBytes.copyOfRange(from, zipBytes.size)))
    }

    /**
     * Polls for up to a minute and returns the first terminal state, or whatever state is current
     * when time runs out.
     */
    private fun awaitEnd(downloader: DatabaseDownloader): DatabaseDownloader.Progress {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // Idling the main looper lets values posted there reach downloadListener.
            shadowOf(Looper.getMainLooper()).idle()
            val state = downloader.downloadListener.value
            if (state is DatabaseDownloader.Progress.Finished || state is DatabaseDownloader.Progress.Error ||
                state is DatabaseDownloader.Progress.DownloadError) return state
            Thread.sleep(10)
        }
        return downloader.downloadListener.value
    }

    @Test
    fun resumesPartialZipOfNewestEntryAndExtractsDb() {
        start(::partial)
        val dir = folder.newFolder()
        // A partial file holding the zip's first 1000 bytes sits under the name the downloader
        // builds from "expo_7_db".
        val zip = dir.resolve("expo_7_db.zip").apply { writeBytes(zipBytes.copyOfRange(0, 1000)) }

        // Event 7 and db 2 match the listed entries. The last argument is sent unchanged after
        // "Basic " in the Authorization header.
        val downloader = DatabaseDownloader(7, 2, server.url("/").toString(), dir, "expo_7_db", "dXNlcjpwdw==")
        val state = awaitEnd(downloader)

        assertTrue("$state", state is DatabaseDownloader.Progress.Finished)
        val db = (state as DatabaseDownloader.Progress.Finished).file
        assertEquals("expo.db", db.name)
        assertArrayEquals(dbBytes, db.readBytes())
        // The chosen entry's timestamp "100,200" splits into commonTimestamp 100 and
        // accountsTimestamp 200.
        assertEquals(100L, downloader.commonTimestamp)
        assertEquals(200L, downloader.accountsTimestamp)
        val list = requests.first { it.path!!.startsWith("/app/database") }
        assertEquals("7", list.requestUrl!!.queryParameter("event_id"))
        assertEquals("Basic dXNlcjpwdw==", list.getHeader("Authorization"))
        // The resume starts at 1000, the size of the partial file.
        assertEquals("bytes=1000-", requests.first { it.path == "/db.zip" }.getHeader("Range"))
        // The zip is deleted on the extractor's thread after it reports the database.
        val until = System.currentTimeMillis() + 5000
        // Deletion happens off the test thread, so the check waits up to five seconds for it.
        while (zip.exists() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertFalse("the zip is deleted after extraction", zip.exists())
    }

    @Test
    fun aZipShortOfItsStatedTotalIsAnErrorAndIsNotExtracted() {
        // The reply carries the rest of the zip, but its Content-Range states a total 500 bytes larger.
        start { request -> partial(request).setHeader("Content-Range", "bytes 1000-${zipBytes.size - 1}/${zipBytes.size + 500}") }
        val dir = folder.newFolder()
        // The same 1000-byte partial file as in the resume case, so a Range request is sent.
        dir.resolve("expo_7_db.zip").writeBytes(zipBytes.copyOfRange(0, 1000))

        val downloader = DatabaseDownloader(7, 2, server.url("/").toString(), dir, "expo_7_db", null)
        awaitEnd(downloader)
        // Nothing follows the error: no extraction.
        val until = System.currentTimeMillis() + 2000
        // Keeps the looper running for two more seconds so that any extraction following the error
        // would have time to show.
        while (System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        val state = downloader.downloadListener.value
        assertTrue("$state", state is DatabaseDownloader.Progress.Error)
        // Walks the whole folder, so an expo.db in any subfolder would also count.
        assertFalse("no database is extracted", dir.walk().any { it.name == "expo.db" })
    }

    @Test
    fun rangeNotSatisfiableRestartsFromScratch() {
        // Any Range request gets 416; a request without one gets the whole zip.
        start { request ->
            if (request.getHeader("Range") != null) MockResponse().setResponseCode(416) else partial(request)
        }
        val dir = folder.newFolder()
        // 50,000 zero bytes is more than the whole zip, so there is no valid offset to resume
        // from.
        dir.resolve("expo_7_db.zip").writeBytes(ByteArray(50_000))

        val state = awaitEnd(DatabaseDownloader(7, 2, server.url("/").toString(), dir, "expo_7_db", null))

        assertTrue("$state", state is DatabaseDownloader.Progress.Finished)
        assertArrayEquals(dbBytes, (state as DatabaseDownloader.Progress.Finished).file.readBytes())
        // Two replies: the 416 for the resumed request and the full zip for the retry.
        assertEquals(2, zipAnswers)
        // The retry carried no Range header.
        assertEquals(null, requests.last { it.path == "/db.zip" }.getHeader("Range"))
    }
}
