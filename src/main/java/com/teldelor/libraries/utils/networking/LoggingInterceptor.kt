/*
 * Interceptor that times each call from just before proceeding until the response returns, and
 * formats a sending summary and a received summary around it.
 */
package com.teldelor.libraries.utils.networking

import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startTime = System.nanoTime()
        // The formatted messages are built but not written anywhere
        String.format(
            SendingFormat, request.url,
            chain.connection(), request.headers
        )

        val response = chain.proceed(request)
        val endTime = System.nanoTime()
        // Elapsed nanoseconds divided by 1e6 give milliseconds, e.g. 12,345,678 ns formats as
        // 12.3ms with %.1f.
        String.format(
            ReceivedFormat, response.request.url,
            (endTime - startTime) / 1e6, response.headers
        )

        return response
    }
    companion object {
        private const val TAG = "RequestLog"
        private const val SendingFormat = "Sending request %s on %s%n%s"
        private const val ReceivedFormat = "Received response for %s in %.1fms%n%s"
    }
}
