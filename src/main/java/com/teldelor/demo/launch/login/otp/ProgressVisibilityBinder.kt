package com.teldelor.demo.launch.login.otp

import androidx.core.view.isVisible

/**
 * UI binding for visibility of the loading progress.
 * @param fragment top-bound [LoginOTPFragment]
 *
 */
internal class ProgressVisibilityBinder(private val fragment: LoginOTPFragment) : suspend (Boolean) -> Unit {
	override suspend fun invoke(show: Boolean) {
		// A true value shows the progress container and false hides it.
		fragment.binding.progressContainer.isVisible = show
	}
}
