/*
 * Checks that LinkHashRepository answers every caller of getFiltersByHash, even when two lookups
 * of one hash overlap. Here the server replies to each request with a JSON body carrying code 404,
 * and both callbacks must receive null.
 */
package com.teldelor.demo.tools.utils.links

import android.app.Application
import android.os.Looper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkHashRepositoryTest {
    private val server = MockWebServer()

    @After fun tearDown() = server.shutdown()

    @Test
    fun everyCallerOfAHashGetsAnAnswerAlsoWhenTheServerHasNoFilters() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody("{\"code\": 404}")
        }
        server.start()
        // The repository is pointed at the mock server's root, and its first argument is passed as
        // null.
        val repository = LinkHashRepository(null, server.url("/").toString())
        val answers = mutableListOf<List<QueryFilter>?>()

        // The second call comes while the first one's lookup of the same hash is in flight.
        repository.getFiltersByHash("h1") { answers.add(it) }
        repository.getFiltersByHash("h1") { answers.add(it) }
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds and idles the main looper each round so callbacks posted
        // there can run. The loop ends early once both answers are in.
        while (answers.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Two nulls show that the second caller got its own answer and was not dropped while the
        // first lookup was pending.
        assertEquals(listOf(null, null), answers)
    }
}
