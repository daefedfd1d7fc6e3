package com.teldelor.demo.messages.list

import android.util.Log

/**
 * The chat screen's debug log: `TAG { "text" }` logs under that tag, `logd { }` under the class's
 * name.
 */
internal operator fun String.invoke(message: () -> String) {
    Log.d(this, message())
}

internal fun Any.logd(message: () -> String) = javaClass.simpleName.invoke(message)
