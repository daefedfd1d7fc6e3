package com.teldelor.demo.tools

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.FinishActivitiesState

/**
 * App-wide notices that end the current screens.
 */
object NotificationCenter {
    /**
     * The server refused the user's credentials: the screens close and the user is logged out.
     */
    fun sendUnauthorizdNotification() {
        AppDelegate.instance.finishActivities(FinishActivitiesState.UnAuthorizedAccess)
    }
}
