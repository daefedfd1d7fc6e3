package com.teldelor.demo.launch.login.external

/**
 * The host told of a log-in done on the external page; userJson is the user's JSON.
 */
interface ExternalLoginViewModelInterface {
    fun loginSuccess(userJson: String)
}
