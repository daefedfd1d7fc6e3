/*
 * Interceptor that refuses to send a request when the device reports no usable network, throwing
 * NoConnectivityException instead of reaching the server.
 */
package com.teldelor.libraries.utils.networking

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkConnectionInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked on every request at call time, so a connection lost between requests is caught
        // on the next one.
        if (!isConnected()) {
            throw NoConnectivityException()
        } else {
            val builder: Request.Builder = chain.request().newBuilder()
            return chain.proceed(builder.build())
        }
    }

    private fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // Counts as connected only with a Wi-Fi, cellular or Ethernet transport; a missing active
        // network or missing capabilities yields false.
        return capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }
}
