package com.teldelor.demo.tools.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service that holds an event database download; the launch screen asks whether it runs.
 */
class DatabaseDownloaderService : Service() {

    override fun onCreate() {
        super.onCreate()
        running = true
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @Volatile
        private var running = false

        fun isServiceRunning(): Boolean = running
    }
}
