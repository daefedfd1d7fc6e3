/*
 * Observer callback that opens the online session web screen when an event with session data
 * arrives.
 */
package com.teldelor.demo.session

import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.models.livedata.SingleEventInfo

internal class SessionProfileSessionOpener(private val activity: SessionProfileActivity) : (SingleEventInfo<Pair<Long, String>>?) -> Unit {
    override fun invoke(value: SingleEventInfo<Pair<Long, String>>?) {
        // The pair's first value is passed as the session id and its second as the title.
        value?.infoOrNull?.let {
            WebActivity.startOnlineSession(activity, id = it.first, title = it.second)
        }
    }
}
