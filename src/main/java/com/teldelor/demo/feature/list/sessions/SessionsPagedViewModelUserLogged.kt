/*
 * Opens the stored meeting session's room through a one-shot event after login.
 */
package com.teldelor.demo.feature.list.sessions

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo

internal fun SessionsPagedViewModel.userLogged(success: Boolean) {
    // Emits nothing unless login succeeded, a session is stored and a user exists.
    if (success && (sessionForMeetingDbModel != null) && AppDelegate.instance.user != null) {
        _openRoom.value = SingleEventInfo(Pair(sessionForMeetingDbModel!!.id, sessionForMeetingDbModel!!.title))
    }
}
