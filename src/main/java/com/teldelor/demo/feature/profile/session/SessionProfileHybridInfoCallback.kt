/*
 * Opens the online hybrid session web screen with the uid and title from a hybrid deep-link event.
 */
package com.teldelor.demo.feature.profile.session

import com.teldelor.demo.activities.WebActivity
import com.teldelor.demo.deeplinks.DeepLinkHybrid
import com.teldelor.demo.models.livedata.SingleEventInfo

internal class SessionProfileHybridInfoCallback(
    private val activity: SessionProfileActivity
) : (SingleEventInfo<DeepLinkHybrid>?) -> Unit {
    override fun invoke(info: SingleEventInfo<DeepLinkHybrid>?) {
        if (info == null) return
        // A null event or a null payload returns without navigating.
        val hybrid = info.infoOrNull ?: return
        WebActivity.startOnlineHybridSession(activity, hybrid.uid, hybrid.title)
    }
}
