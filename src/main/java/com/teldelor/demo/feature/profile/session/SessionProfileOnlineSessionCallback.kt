/*
 * Opens the online session web screen, passing the pair's Long and String in that order; null
 * events or payloads are ignored.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.models.livedata.SingleEventInfo

internal class SessionProfileOnlineSessionCallback(
    private val activity: SessionProfileActivity
) : (SingleEventInfo<Pair<Long, String>>?) -> Unit {
    override fun invoke(info: SingleEventInfo<Pair<Long, String>>?) {
        if (info == null) return
        val pair = info.infoOrNull ?: return
        WebActivity.startOnlineSession(activity, pair.first, pair.second)
    }
}
