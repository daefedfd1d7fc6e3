/*
 * Picks how launch continues once an event is assigned; every path decrements progress once, then
 * calls startFlow.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.app.UserLogoutCallbackContainer
import com.teldelor.demo.deeplinks.DeepLinkUserAuth
import com.teldelor.demo.models.Event

suspend fun LaunchViewModel.onEventAssigned(
    event: Event?,
    deepLink: DeepLinkUserAuth?
) {
    if (event != null) {
        // Fast path when not changing event mode and the deep link matches the current account;
        // null equals null, so no user and no deep link also matches.
        if (!changeEventMode && appDelegate.user?.accountId == deepLink?.userId) {
            this@onEventAssigned.progress--
            startFlow()
            return@onEventAssigned
        } else if (appDelegate.dbRoom.event != null &&
            (appDelegate.dbRoom.event != event.id)
        ) {
            val deepLinkUserId = deepLink?.userId
            val deepLinkUserToken = deepLink?.userToken
            // Auto-login happens only when the deep link carries both id and token for a different
            // account.
            if (deepLinkUserId != null && deepLinkUserToken != null && deepLinkUserId != user?.accountId) {
                val loggedUser = autoLoginUser(
                    event.id,
                    deepLinkUserId,
                    deepLinkUserToken
                )
                // log out the current user, then apply the auto-logged one
                appDelegate.userLogOut {
                    user = loggedUser
                }
                progress--
                startFlow()
                return
            }
            // With no usable deep link, checks the current user's access; the !! relies on the
            // stored event being non-null above.
            user?.also { user ->
                checkUserAccess(
                    event,
                    UserLogoutCallbackContainer(
                        user.accountId, user.token, appDelegate.dbRoom.event!!
                    )
                )
            }
        }
    }
    this.progress--
    startFlow()
}
