/*
 * Returns the current wall-clock time in epoch milliseconds; the context and intent are never
 * read.
 */
package com.teldelor.demo.meeting.profile

import android.content.Context
import android.content.Intent

public suspend fun BroadcastTimeFlow(
    context: Context,
    intent: Intent
): Long {
    val start: Long = System.currentTimeMillis()
    return start
}
