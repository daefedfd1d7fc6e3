/*
 * Launches the login request when a login event carries any payload; the Boolean's value itself is
 * ignored.
 */
package com.teldelor.demo.feature.profile.session

import androidx.activity.result.launch
import com.teldelor.demo.models.livedata.SingleEventInfo

internal class SessionProfileLoginCallback(
    private val activity: SessionProfileActivity
) : (SingleEventInfo<Boolean>?) -> Unit {
    override fun invoke(info: SingleEventInfo<Boolean>?) {
        if (info == null) return
        info.infoOrNull ?: return
        activity.loginRequestActivityAction.launch()
    }
}
