/*
 * Resolves a time zone by always returning the device's system default ZoneId.
 */
package com.teldelor.demo.meeting.wizard

import android.content.Context
import android.content.Intent

import java.time.ZoneId

internal suspend fun broadcastZone(context: Context, intent: Intent?): ZoneId {
    return ZoneId.systemDefault()
}
