package com.teldelor.demo.launch.login.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects the login start flow of the view model in the given scope.
 * @param fragment top-bound [LoginOTPFragment]
 *
 */
internal class LoginActivityStartCollector(private val fragment: LoginOTPFragment) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// launchIn starts a separate coroutine, so this returns at once and collection lasts as
		// long as the scope does.
		fragment.viewModel.showLoginActivityStartFlow
			.onEach(LoginActivityStartObserver(fragment))
			.launchIn(scope)
	}
}
