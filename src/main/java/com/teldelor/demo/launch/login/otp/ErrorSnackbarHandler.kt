package com.teldelor.demo.launch.login.otp

import com.teldelor.demo.models.livedata.SingleEventInfo

/**
 * Handler for [SingleEventInfo] with String error message
 * Create snack-bar with error message.
 * @param fragment top-bound [LoginOTPFragment]
 *
 */
internal class ErrorSnackbarHandler(private val fragment: LoginOTPFragment) : (SingleEventInfo<String>?) -> Unit {
	override fun invoke(info: SingleEventInfo<String>?) {
		// A null wrapper or empty info shows no snackbar.
		info?.infoOrNull?.let {
			fragment.showErrorSnackBar(it)
		}
	}
}
