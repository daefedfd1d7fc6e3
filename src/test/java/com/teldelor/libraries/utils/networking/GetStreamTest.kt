/*
 * Checks that GetStream fetches a URL's body as a stream, sending the given credentials in a Basic
 * Authorization header, and throws UnauthorizedException on a 401 reply.
 */
package com.teldelor.libraries.utils.networking

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class GetStreamTest {
    /**
     * The server starts when the test instance is created, and JUnit creates a new instance for
     * each test.
     */
    private val server = MockWebServer().apply { start() }

    @After fun tearDown() = server.shutdown()

    @Test
    fun fetchesTheBodyWithBasicAuth() {
        server.enqueue(MockResponse().setBody("floor image"))

        // use closes the returned stream after reading; the !! relies on a body being returned for
        // a 200 reply.
        val text = GetStream("dXNlcjpwdw==").doRequest(server.url("/floor/1.png").toString())!!.use { String(it.readBytes()) }

        assertEquals("floor image", text)
        assertEquals("Basic dXNlcjpwdw==", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun unauthorizedThrowsItsException() {
        server.enqueue(MockResponse().setResponseCode(401))

        assertThrows(UnauthorizedException::class.java) {
            // No credentials are passed here.
            GetStream(null).doRequest(server.url("/floor/1.png").toString())
        }
    }
}
