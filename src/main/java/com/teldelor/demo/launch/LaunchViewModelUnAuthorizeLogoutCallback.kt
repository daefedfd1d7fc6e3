/*
 * Builds a callback that restarts the launch flow through startFlow when invoked.
 */
package com.teldelor.demo.launch

fun LaunchViewModel.unAuthorizeLogoutCallback(): () -> Unit = {
    startFlow()
}
