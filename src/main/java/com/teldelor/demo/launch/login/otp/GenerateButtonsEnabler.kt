package com.teldelor.demo.launch.login.otp

/**
 * UI binding for [Boolean] flags indicates enabled action buttons.
 * @param fragment top-bound [LoginOTPFragment]
 *
 */
internal class GenerateButtonsEnabler(private val fragment: LoginOTPFragment) : suspend (Boolean) -> Unit {
	override suspend fun invoke(enabled: Boolean) {
		fragment.binding.loginOtpGenerateButton.isEnabled = enabled

		// When this flag is off, the have-OTP button's enabled state is left as it is.
		if (fragment.enableHaveOtpButton) {
			fragment.binding.loginOtpHaveButton.isEnabled = enabled
		}
	}
}
