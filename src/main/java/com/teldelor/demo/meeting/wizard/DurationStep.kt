/*
 * Successor function adding the model's meeting step in minutes to the previous duration.
 */
package com.teldelor.demo.meeting.wizard

class DurationStep(private val model: MeetingWizardViewModel): (Int) -> Int by { prevVal: Int ->
    prevVal + model.meetingStepInMinutes
}
