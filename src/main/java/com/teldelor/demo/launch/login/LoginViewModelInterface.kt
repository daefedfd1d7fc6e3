package com.teldelor.demo.launch.login

import com.teldelor.demo.models.User

/**
 * The host told of a log-in the server accepted.
 */
interface LoginViewModelInterface {
    fun userLoginSuccess(userJson: User.UserJson)
}
