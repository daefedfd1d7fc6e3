/*
 * Returns the system default time zone at the moment of the call; the context and intent are never
 * read.
 */
package com.teldelor.demo.meeting.profile

import android.content.Context
import android.content.Intent
import java.time.ZoneId

public suspend fun BroadcastTimeZoneFlow(
    context: Context,
    intent: Intent
): ZoneId {
    val start: ZoneId = ZoneId.systemDefault()
    return start
}
