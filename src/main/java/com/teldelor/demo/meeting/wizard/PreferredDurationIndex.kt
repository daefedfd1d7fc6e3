/*
 * Picks the duration spinner index to preselect: the model's duration if it is listed, else the
 * config default, else 0.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.models.config.MeetingConfig

internal fun preferredDurationIndex(
    model: MeetingContainer,
    meetingConfig: MeetingConfig,
    durations: List<SpinnerPairData>
): Int {
    // The default is divided by 60. For example, a durationDefault of 1800 means an entry with
    // value 30 is sought.
    val target = model.duration ?: (meetingConfig.durationDefault / 60)
    var def = durations.indexOfFirst { pair -> pair.value == target }
    // The fallback matches the default once more, and a miss there gives index 0.
    if (def < 0) {
        def = maxOf(durations.indexOfFirst { pair -> pair.value == meetingConfig.durationDefault / 60 }, 0)
    }
    return def
}
