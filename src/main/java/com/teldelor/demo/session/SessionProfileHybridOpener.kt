/*
 * Observer callback that opens the online hybrid session web screen, using the uid and title
 * carried by the deep link inside the event.
 */
package com.teldelor.demo.session

import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.models.livedata.SingleEventInfo

internal class SessionProfileHybridOpener(private val activity: SessionProfileActivity) : (SingleEventInfo<DeepLinkHybrid>?) -> Unit {
    override fun invoke(value: SingleEventInfo<DeepLinkHybrid>?) {
        // A null value or null info does nothing, so the screen opens only when a deep link is
        // present.
        value?.infoOrNull?.let {
            WebActivity.startOnlineHybridSession(activity, uid = it.uid, title = it.title)
        }
    }
}
