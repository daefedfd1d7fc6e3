/*
 * Suspending callback that shows the demo join-room container for true and hides it for false.
 */
package com.teldelor.demo.meeting.profile

import com.teldelor.libraries.utils.extension.setHidden

class JoinRoomDemoContainerVisibility(private val activity: MeetingProfileActivity) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(show: Boolean) {
        // setHidden takes the opposite flag, so show is negated.
        activity.binding.joinRoomDemoContainer.setHidden(!show)
    }

}
