package com.teldelor.demo.launch.download

import android.util.Log

/**
 * Writes a step of the event download to the debug log, under logTag.
 */
internal fun dtlog(message: String, logTag: String) {
    Log.d(logTag, message)
}
