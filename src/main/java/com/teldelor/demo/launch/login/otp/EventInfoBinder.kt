/*
 * Binds an optional Event to the login OTP fragment's banner: shows the badge-scan button, applies
 * the config's label, layout and colors, renders the HTML title and formats the start–end range as
 * a localized date interval.
 */
package com.teldelor.demo.launch.login.otp

import android.icu.text.DateIntervalFormat
import android.icu.util.DateInterval
import android.view.View
import androidx.core.view.isVisible
import com.teldelor.demo.models.Event
import com.teldelor.demo.tools.extension.setHtml
import java.text.FieldPosition
import java.util.Locale

/**
 * UI binding for [Event?] of the banner information.
 * @param fragment top-bound [LoginOTPFragment]
 * @param view view root
 *
 */
internal class EventInfoBinder(private val fragment: LoginOTPFragment, private val view: View) : suspend (Event?) -> Unit {
	override suspend fun invoke(event: Event?) {
		// Comparing with true hides the button when the event or its flag is null.
		fragment.binding.loginOtpVipButton.isVisible = event?.isBadgeScanLoginEnabled == true

		// Without a configured label, the button keeps its current text.
		event?.config?.scanLoginButtonText?.let {
			fragment.binding.loginOtpVipButton.text = it
		}

		fragment.updateViewByConfig(event?.config)

		event?.config?.let {
			fragment.colorize(view.context, it)
		}

		fragment.binding.loginEventInfo.setHtml(event?.title)
		with(fragment.binding.loginEventTime) {
			// A missing start or end falls back to epoch millisecond 0.
			val start = event?.start?.toInstant()?.toEpochMilli() ?: 0L
			val end = event?.end?.toInstant()?.toEpochMilli() ?: 0L
			// The "yMMMd" pattern shows year, abbreviated month and day, collapsing the fields the
			// two dates share.
			text = DateIntervalFormat.getInstance(
				"yMMMd", Locale.getDefault()
			).format(
				DateInterval(start, end),
				StringBuffer(""),
				FieldPosition(0)
			)
		}
	}
}
