/*
 * Logs a checked user in through the app delegate for the current event, then mirrors the
 * delegate's user into the view model.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.models.User

class UserLoggedCallback(
    private val viewModel: LaunchViewModel,
    private val userChecked: User
) : () -> Unit {

    override fun invoke() {
        viewModel.appDelegate.userLogged(
            user = userChecked,
            event = viewModel.event?.id
        )
        viewModel.user = viewModel.appDelegate.user
    }
}
