/*
 * Replaces the session via auto-login when id and token are given, then starts downloads; any
 * failure falls back to startFlow.
 */
package com.teldelor.demo.launch

suspend fun LaunchViewModel.startSoftAuthFlow(
    userId: Long?,
    userToken: String?,
    eventId: Long
) {
    runCatching {
        // A missing id or token skips login yet still counts as success.
        if (userId != null && userToken != null) {
            val login =
                autoLoginUser(eventId, userId, userToken)
            appDelegate.userLogOut {
                appDelegate.userLogged(
                    login,
                    eventId
                )
                user = appDelegate.user
            }
        }
    }
        .onFailure { startFlow() }
        .onSuccess { startDownloadFlow() }
}
