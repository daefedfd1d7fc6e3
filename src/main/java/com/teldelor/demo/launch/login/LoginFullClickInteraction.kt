package com.teldelor.demo.launch.login

import android.view.View

/**
 * The buttons of the full log-in screen: log in, register, forgotten password and the
 * "powered by" link.
 */
interface LoginFullClickInteraction : LoginClickInteraction {
    fun onRegister(view: View)
    fun onForgot(view: View)
    fun onPower(view: View)
}
