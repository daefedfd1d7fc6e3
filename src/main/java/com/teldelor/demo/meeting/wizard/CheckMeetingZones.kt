package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.app.AppDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reports true when there are no meeting zones (or no repository).
suspend fun checkMeetingZones(callback: (Boolean) -> Unit) {
    // The query runs on IO, but the callback is invoked after withContext returns, so it runs on
    // the caller's dispatcher.
    withContext(Dispatchers.IO) {
        (AppDelegate.instance.dbRepository?.meetingZones()?.isEmpty() ?: true)
    }.let(callback)
}
