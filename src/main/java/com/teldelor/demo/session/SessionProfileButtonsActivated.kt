/*
 * Suspend callback that sets one flag as the activated state on both the schedule button root and
 * the basket button, so the two always match.
 */
package com.teldelor.demo.session

import com.teldelor.demo.feature.profile.session.SessionProfileActivity

internal class SessionProfileButtonsActivated(private val activity: SessionProfileActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(activated: Boolean) {
        activity.binding.scheduleBtn.root.isActivated = activated
        activity.binding.basketButton.isActivated = activated
    }
}
