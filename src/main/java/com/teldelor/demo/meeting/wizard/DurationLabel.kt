package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.R
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData

/**
 * Maps a duration in minutes to a spinner entry with the duration format string resource.
 */
object DurationLabel : (Int) -> SpinnerPairData by { duration: Int ->
    SpinnerPairData(R.string.duration_format, duration)
}
