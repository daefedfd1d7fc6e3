/*
 * Runs the provider's distance matrix service against a MockWebServer and checks both the request
 * it sends and how it parses the reply. The helper ask queues one JSON reply, points the service
 * at the local server through a system property, builds a provider and waits on a latch for the
 * callback. tearDown shuts the server down and clears the property so it does not carry into later
 * tests. The first test reads the recorded request for path, coordinate format, key and package
 * header, then checks the parsed row. The second test checks that a refused status becomes an
 * error instead of a response.
 */
package com.quadarix.googlemaps

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.quadarix.core.MPDistanceMatrixResponse
import com.quadarix.core.MPPoint
import com.quadarix.core.OnDistanceMatrixResultListener
import com.quadarix.core.errors.MIError
import com.quadarix.googlemaps.services.distancematrix.DistanceMatrixService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DistanceMatrixTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(DistanceMatrixService.URL_SETTING)
    }

    /** Asks the provider's distance matrix service, with the setting pointing at the local server. */
    private fun ask(reply: String): Pair<MPDistanceMatrixResponse?, MIError?> {
        server.enqueue(MockResponse().setBody(reply))
        System.setProperty(DistanceMatrixService.URL_SETTING, server.url("/maps/api/distancematrix/json").toString())
        val service = MPMapConfig.Builder(context, MapsHost().map, "the-key", View(context)).buildProvider().distanceMatrixService
        val done = CountDownLatch(1)
        // The callback thread writes this and the test thread reads it after await; the latch's
        // countDown and await make the write visible.
        var result: Pair<MPDistanceMatrixResponse?, MIError?> = null to null
        service.getMatrix(listOf(MPPoint(55.0, 12.0)), listOf(MPPoint(55.001, 12.0), MPPoint(55.0, 12.002)),
            OnDistanceMatrixResultListener { response, error -> result = response to error; done.countDown() }, false)
        // If no callback comes within ten seconds, the test fails instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result
    }

    @Test
    fun asksTheDistanceMatrixAndParsesTheAnswer() {
        val (response, error) = ask("""{"status":"OK","origin_addresses":["A"],"destination_addresses":["B","C"],
            "rows":[{"elements":[{"status":"OK","distance":{"text":"0.1 km","value":111},"duration":{"text":"1 min","value":80}},
            {"status":"ZERO_RESULTS"}]}]}""")

        val request = server.takeRequest()
        assertEquals("/maps/api/distancematrix/json", request.requestUrl!!.encodedPath)
        // Each coordinate is written latitude first with eight decimals, and destinations are
        // joined by a pipe in list order.
        assertEquals("55.00000000,12.00000000", request.requestUrl!!.queryParameter("origins"))
        assertEquals("55.00100000,12.00000000|55.00000000,12.00200000", request.requestUrl!!.queryParameter("destinations"))
        assertEquals("the-key", request.requestUrl!!.queryParameter("key"))
        assertEquals(context.packageName, request.getHeader("X-Android-Package"))
        assertNull(error)
        val row = response!!.rows.single()
        // The numeric distance 111 in the JSON comes back as the string "111".
        assertEquals("111", row[0].distance.value)
        assertEquals("1 min", row[0].duration.text)
        // The ZERO_RESULTS element carries no distance object, so its field stays null and the
        // parse does not fail.
        assertNull(row[1].distance)
    }

    @Test
    fun reportsARefusedRequestAsAnError() {
        val (response, error) = ask("""{"status":"REQUEST_DENIED","error_message":"bad key","origin_addresses":[],"destination_addresses":[],"rows":[]}""")
        assertNull(response)
        assertEquals(3008, error!!.code)
        // The message is built as the status, a colon and a space, then the reply's error_message.
        assertEquals("REQUEST_DENIED: bad key", error.message)
    }
}
