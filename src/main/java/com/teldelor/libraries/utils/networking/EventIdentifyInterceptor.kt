/*
 * OkHttp interceptor that tags each outgoing request's URL with event_id and place_id query
 * parameters taken from its current settings, which updateEvent can change between requests.
 */
package com.teldelor.libraries.utils.networking

import okhttp3.Interceptor
import okhttp3.Response

class EventIdentifyInterceptor(private var eventId: Long? = null, private var placeId: Long? = null) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // place_id is added only when eventId is also set; with eventId null the request passes
        // through untouched.
        if(eventId != null) {
            val url = request.url.newBuilder().also {
                eventId?.toString()?.let { id ->
                    it.addQueryParameter("event_id", id)
                }
                placeId?.toString()?.let { id ->
                    it.addQueryParameter("place_id", id)
                }
            }.build()
            request = request.newBuilder().url(url).build()
        }
        return chain.proceed(request)
    }

    fun updateEvent(id: Long?, place: Long?) {
        eventId = id
        placeId = place
    }
}
