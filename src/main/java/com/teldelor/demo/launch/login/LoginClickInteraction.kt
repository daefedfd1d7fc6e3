package com.teldelor.demo.launch.login

import android.view.View

/**
 * The log-in button of a bound layout.
 */
interface LoginClickInteraction {
    fun onLogin(view: View)
}
