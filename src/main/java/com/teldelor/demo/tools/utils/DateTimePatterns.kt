package com.teldelor.demo.tools.utils

import android.content.Context
import android.text.format.DateFormat
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

/**
 * Date and time patterns of the app, and the formatters built from them, cached by their users'
 * keys. The cache is cleared when the locale or the event zone changes.
 */
object DateTimePatterns {
    val formatterMap: MutableMap<String, DateTimeFormatter> = ConcurrentHashMap()

    const val datePatternLong = "d MMM yyyy"
    const val datePatternShort = "d MMM"

    /**
     * 24-hour or 12-hour time, as the device is set.
     */
    fun getTimePattern(context: Context): String = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
}
