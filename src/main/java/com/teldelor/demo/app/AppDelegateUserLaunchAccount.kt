/*
 * Applies a loaded account to the delegate's current user and refreshes the event config. While
 * the scope is active, it publishes the account to the state. It also updates the lead flag in
 * Room, may send a pending login analytic, and refreshes lead-capture permission.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.analytics.AnalyticAction
import com.teldelor.demo.tools.analytics.AnalyticObjectType
import com.teldelor.demo.tools.analytics.AnalyticSourceData
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private suspend fun AppDelegate.userLaunchAccount(account: UserAccount?, scope: CoroutineScope) {
    val user = user
    user?.account = account
    event?.let {
        config = event?.config
    }
    // A cancelled scope does not publish the account to the state.
    if(scope.isActive) {
        _userAccountState.value = account
    }
    if(user != null) {
        dbRoom.updateLead(user.accountId, user.isMember || user.isExhibitor)
    }

    analyticManager.updateObjectTypes(this.user?.objectTypes)
    user?.let {
        // The login analytic is sent only when the pending id matches this user's account id, and
        // it is cleared first so it goes out once.
        userLoginStatisticsPending?.let { accountId ->
            if(it.accountId == accountId) {
                userLoginStatisticsPending = null
                analyticManager.sendAnalytics(AnalyticSourceData(AnalyticAction.Login, AnalyticObjectType.Account, it.accountId.toString(), it.objectTypes))
            }
        }
    }
    FirebaseCrashlytics.getInstance().log("update user account: event ${event?.id}, account ${account?.id}, object types ${this.user?.objectTypes}")
    // A null account or an inactive scope skips the permission refresh.
    if(account != null &&  scope.isActive) {
        updateLeadCapturePermission()
    }
}
