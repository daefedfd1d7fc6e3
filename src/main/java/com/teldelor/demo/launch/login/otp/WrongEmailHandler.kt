package com.teldelor.demo.launch.login.otp

/**
 * UI binding for [Boolean] wrong e-mail address flag.
 *
 * @param fragment top-bound [LoginOTPFragment]
 */
internal class WrongEmailHandler(private val fragment: LoginOTPFragment) : suspend (Boolean) -> Unit {
	override suspend fun invoke(wrongEmail: Boolean) {
		// Both true and false are forwarded so the fragment can set and clear the state.
		fragment.onWrongEmail(wrongEmail)
	}
}
