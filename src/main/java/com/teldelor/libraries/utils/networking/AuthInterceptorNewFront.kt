package com.teldelor.libraries.utils.networking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the user token in the `x-auth-token` header; a null token sends nothing.
 */
class AuthInterceptorNewFront(private val token: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        token?.let { request.header("x-auth-token", it) }
        return chain.proceed(request.build())
    }
}
