/*
 * Interceptor that stamps fixed headers onto every request before passing it on.
 */
package com.teldelor.libraries.utils.networking

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private var headers: Map<String, String>, private var addHeaders: Map<String, String> = emptyMap()) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        for((key, value) in headers) {
            // header() replaces any existing value of that name, while addHeader below appends, so
            // duplicates can result.
            request.header(key, value)
        }
        for((key, value) in addHeaders) {
            request.addHeader(key, value)
        }
        return chain.proceed(request.build())
    }
}
