package com.teldelor.demo.launch.login.otp

import com.teldelor.demo.models.livedata.SingleEventInfo

/**
 * UI binding for [SingleEventInfo] after request action.
 * Depending on the result of the request, the matching fragment handler is called.
 *
 * @param fragment top-bound [LoginOTPFragment]
 */
internal class AfterRequestActionHandler(private val fragment: LoginOTPFragment) : (SingleEventInfo<AfterRequestAction>?) -> Unit {
	override fun invoke(info: SingleEventInfo<AfterRequestAction>?) {
		// A null wrapper or empty info is ignored.
		info?.infoOrNull?.let {
			// Error and InvalidRequest are shown the same way. Expired passes the remaining time,
			// and Success passes the message and expiry on.
			when (it) {
				is AfterRequestAction.Error -> fragment.showErrorMessage(it.message)
				is AfterRequestAction.Expired -> fragment.onExpireError(it.leftTime)
				is AfterRequestAction.InvalidRequest -> fragment.showErrorMessage(it.message)
				is AfterRequestAction.Success -> fragment.openPasswordFragment(it.message, it.expires)
				AfterRequestAction.ClearExpireState -> fragment.onFinishExpireTime()
				else -> Unit
			}
		}
	}
}
