/*
 * Supplies Scarlet with the OkHttp request for the socket connection, so every request targets
 * baseUrl and carries the configured User-Agent header.
 */
package com.teldelor.demo.tools.request.socket

import com.tinder.scarlet.websocket.okhttp.request.RequestFactory
import okhttp3.Request

class ScarletRequestFactory(private val userAgent: String, private val baseUrl: String) :
    RequestFactory {

    override fun createRequest(): Request = Request
        .Builder()
        .header("User-Agent", userAgent)
        .url(baseUrl)
        .build()

}
