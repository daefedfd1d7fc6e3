package com.teldelor.libraries.utils.networking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the server credentials as HTTP Basic authorization; null credentials send nothing.
 */
class AuthInterceptor(private val base64Credentials: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        base64Credentials?.let { request.header("Authorization", "Basic $it") }
        return chain.proceed(request.build())
    }
}
