/*
 * Exposes the activity's onSupportNavigateUp as a Boolean-returning function.
 */
package com.teldelor.demo.meeting.wizard

internal class OnSupportNavigateUpFunction(private val receiver: MeetingWizardActivity): () -> Boolean {
    override operator fun invoke(): Boolean = receiver.onSupportNavigateUp()
}
