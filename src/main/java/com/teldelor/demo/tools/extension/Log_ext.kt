package com.teldelor.demo.tools.extension

import android.util.Log

private const val LogTag = "EP"

/**
 * Writes the text to the debug log, under tag.
 */
fun String.log(tag: String = LogTag) {
    Log.d(tag, this)
}

fun String.debug() {
    Log.d(LogTag, this)
}

/**
 * Logs under this tag; the message is built only when debug logging is on for it.
 */
fun String.logD(message: () -> String) {
    if (Log.isLoggable(this, Log.DEBUG)) {
        Log.d(this, message())
    }
}
