/*
 * OkHttp interceptor that stamps the app's User-Agent onto each request before passing it on down
 * the chain.
 */
package com.teldelor.demo.tools.request.networking

import com.teldelor.demo.app.AppDelegate

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent that is already set instead of adding a second one.
        val request = chain.request().newBuilder()
            .header("User-Agent", AppDelegate.userAgent)
            .build()
        return chain.proceed(request)
    }
}
