package com.teldelor.libraries.utils.networking

import okhttp3.Interceptor
import okhttp3.Response

class UserIdentifyInterceptor(private var accountId: Long? = null, private var token: String? = null) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // `token` is added only when an account id is set.
        val (currentId, currentToken) = synchronized(this) { accountId to token }
        if (currentId != null) {
            val url = request.url.newBuilder().also {
                it.addQueryParameter("id", currentId.toString())
                currentToken?.let { value -> it.addQueryParameter("token", value) }
            }.build()
            request = request.newBuilder().url(url).build()
        }
        return chain.proceed(request)
    }

    /**
     * The new user applies to requests intercepted after this call.
     */
    @Synchronized
    fun updateUser(token: String?, accountId: Long?) {
        this.token = token
        this.accountId = accountId
    }
}
