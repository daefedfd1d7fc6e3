/*
 * Suspend callback that shows the session progress bar for true and hides it for false, by
 * inverting the flag passed to setHidden.
 */
package com.teldelor.demo.session

import com.teldelor.demo.feature.profile.session.SessionProfileActivity
import com.teldelor.libraries.utils.extension.setHidden

internal class SessionProfileProgressVisibility(private val activity: SessionProfileActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        activity.binding.sessionProgressBar.setHidden(!visible)
    }
}
