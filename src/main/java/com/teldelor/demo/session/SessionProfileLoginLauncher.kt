/*
 * Observer callback that starts the activity's login request launcher when a login event arrives.
 */
package com.teldelor.demo.session

import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import com.teldelor.demo.models.livedata.SingleEventInfo

internal class SessionProfileLoginLauncher(private val activity: SessionProfileActivity) : (SingleEventInfo<Boolean>?) -> Unit {
    override fun invoke(value: SingleEventInfo<Boolean>?) {
        // The Boolean payload is not inspected; any non-null info triggers the launch, with null
        // as input.
        value?.infoOrNull?.let {
            activity.loginRequestActivityAction.launch(null)
        }
    }
}
