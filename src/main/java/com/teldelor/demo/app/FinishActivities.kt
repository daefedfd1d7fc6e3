/*
 * Publishes a finish state; unauthorized access logs the user out first.
 */
package com.teldelor.demo.app

suspend fun AppDelegate.finishActivities(doFinish: FinishActivitiesState) {
    if (doFinish == FinishActivitiesState.UnAuthorizedAccess) {
        userLogOut()
    }
    _finishActivitiesState.value = doFinish
}
