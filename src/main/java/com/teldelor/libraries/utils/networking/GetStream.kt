/*
 * Fetches a URL as a raw byte stream through a lazily built OkHttp client that carries
 * AuthInterceptor and 240-second connect and read timeouts. doRequest runs the call synchronously,
 * follows 302 redirects by calling itself on the Location header, and maps the status code to a
 * stream, an exception or null.
 */
package com.teldelor.libraries.utils.networking

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.http.StatusLine
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

class GetStream(credentials: String?) {

    companion object{
        private const val TAG = "GetStream"
        private const val timeoutSocket = 240000
        private const val timeoutConnection = 240000
    }

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(credentials))
            .connectTimeout(timeoutConnection.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(timeoutSocket.toLong(), TimeUnit.MILLISECONDS)
            .build()
    }

    @Throws(UnauthorizedException::class)
    fun doRequest(url: String) : InputStream? {
        val request = Request.Builder().url(url).build()
        // Blocking call, so it must not run on Android's main thread.
        val response = client.newCall(request).execute()
        val statusLine = StatusLine.get(response)
        val body = response.body
        when (statusLine.code) {
            // On 200 the body stays open, and the caller owns the stream and must close it; a 200
            // with no body falls through to return null.
            HttpURLConnection.HTTP_OK -> body?.let { return body.byteStream() }
            HttpURLConnection.HTTP_MOVED_TEMP -> {
                return response.headers["Location"]?.let {
                    doRequest(it)
                }
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                body?.close()
                throw UnauthorizedException(statusLine.message)
            }
        }
        body?.close()
        return null
    }
}
