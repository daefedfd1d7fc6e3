package com.teldelor.demo.content

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Hears the system's download-complete broadcasts. data maps each finished download id to false
 * until its status has been read back.
 */
class DownloadReceiver : BroadcastReceiver() {
    private val _data = MutableLiveData<Map<Long, Boolean>>()
    val data: LiveData<Map<Long, Boolean>> = _data

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L).takeIf { it >= 0 } ?: return
        _data.value = _data.value.orEmpty() + (id to false)
    }
}
