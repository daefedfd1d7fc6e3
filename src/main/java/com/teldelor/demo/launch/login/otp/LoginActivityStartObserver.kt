package com.teldelor.demo.launch.login.otp

import android.util.Log
import com.teldelor.demo.launch.LaunchActivity
import com.teldelor.demo.models.livedata.SingleEventInfo

/**
 * UI binding for [SingleEventInfo] that restarts the login in [LaunchActivity].
 * @param fragment top-bound [LoginOTPFragment]
 *
 */
internal class LoginActivityStartObserver(private val fragment: LoginOTPFragment) : suspend (SingleEventInfo<Boolean>) -> Unit {
	override suspend fun invoke(flag: SingleEventInfo<Boolean>) {
		// Only a true flag restarts login. A false or absent value does nothing.
		flag.infoOrNull?.let {
			if (it) {
				Log.wtf(LoginOTPFragment.TAG, "Event is null")
				(fragment.activity as? LaunchActivity)?.startLogin()
			}
		}
	}
}
