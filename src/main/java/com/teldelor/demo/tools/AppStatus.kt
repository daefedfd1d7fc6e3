/*
 * Answers whether the active network offers internet, through a single instance that holds the
 * application context.
 */
package com.teldelor.demo.tools

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device has a network connection now.
 */
class AppStatus private constructor(private val context: Context) {

    /**
     * Checked again on each read. It is false when the service, the active network or its
     * capabilities are missing.
     */
    val isOnline: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

    companion object {
        @Volatile
        private var instance: AppStatus? = null

        /**
         * Double-checked locking: the volatile field is read without the lock, so concurrent first
         * calls still create one instance.
         */
        fun getInstance(context: Context): AppStatus =
            instance ?: synchronized(this) {
                instance ?: AppStatus(context.applicationContext).also { instance = it }
            }
    }
}
