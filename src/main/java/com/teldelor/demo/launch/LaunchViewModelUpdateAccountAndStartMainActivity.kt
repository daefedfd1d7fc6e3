/*
 * Refreshes the user account through appDelegate, then calls onStartMainActivity.
 */
package com.teldelor.demo.launch

suspend fun LaunchViewModel.updateAccountAndStartMainActivity() {
    appDelegate.updateUserAccount()
    onStartMainActivity()
}
