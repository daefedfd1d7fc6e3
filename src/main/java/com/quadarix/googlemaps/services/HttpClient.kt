package com.quadarix.googlemaps.services

import okhttp3.OkHttpClient

/**
 * One OkHttpClient shared by the adapter's web services, so they share its connection pool.
 */
object HttpClient {
    private val sharedClient: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun getClient(): OkHttpClient = sharedClient
}
