package com.teldelor.demo.meeting.wizard.container

import android.content.Context
import androidx.annotation.StringRes

/**
 * A spinner entry: a value and the format string that shows it.
 */
data class SpinnerPairData(
    @StringRes val titleResId: Int,
    val value: Int,
) {
    fun getTitle(context: Context): String = context.getString(titleResId, value)
}
