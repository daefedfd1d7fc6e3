package com.teldelor.demo.launch.login.otp

/**
 * Asks the view model to resend the activation link.
 * @param fragment top-bound [LoginOTPFragment]
 *
 */
internal class ResendLinkAction(private val fragment: LoginOTPFragment) : () -> Unit {
	override fun invoke() {
		// Runs as the snackbar's action.
		fragment.viewModel.resendActivationLink()
	}
}
