/*
 * Builds the duration spinner entries as a sequence that starts at the meeting step, is advanced
 * by DurationStep, is cut off by DurationMaxFilter and is labelled by DurationLabel.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.SpinnerPairData
import com.teldelor.demo.models.config.MeetingConfig
import kotlin.collections.addAll
import kotlin.math.max
import kotlin.sequences.generateSequence
import kotlin.sequences.map
import kotlin.sequences.takeWhile

internal fun prepareMeetingDurations(
    meetingConfig: MeetingConfig,
    model: MeetingWizardViewModel
): ArrayList<SpinnerPairData> {
    val data = ArrayList<SpinnerPairData>()
    // The floor of one step keeps at least one entry. For example, step 15 with durationMax 3600
    // gives 60, which yields 15, 30, 45 and 60, while durationMax 0 gives 15 and a single entry.
    val maxInMinutes: Int = max(meetingConfig.durationMax / 60, model.meetingStepInMinutes)

    // durations grow by the meeting step until the configured maximum is passed
    data.addAll(
        generateSequence(model.meetingStepInMinutes, DurationStep(model))
            .takeWhile(DurationMaxFilter(maxInMinutes))
            .map(DurationLabel)
    )

    return data
}
