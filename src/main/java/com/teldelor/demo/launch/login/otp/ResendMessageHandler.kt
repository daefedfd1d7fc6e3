package com.teldelor.demo.launch.login.otp

import com.teldelor.demo.launch.login.LoginSnackbarManager
import com.teldelor.demo.models.livedata.SingleEventInfo

/**
 * handler for [SingleEventInfo] response message and show snackBar.
 * @param fragment top-bound [LoginOTPFragment]
 *
 */
internal class ResendMessageHandler(private val fragment: LoginOTPFragment) : (SingleEventInfo<String>?) -> Unit {
	override fun invoke(info: SingleEventInfo<String>?) {
		info?.infoOrNull?.let {
			// The snackbar is anchored to the scroll view, and its action resends the activation
			// link through the view model.
			LoginSnackbarManager.resendActivationLinkMessage(
				fragment.binding.scrollView,
				it,
				ResendLinkAction(fragment)
			)
		}
	}
}
