/*
 * Collects meeting action containers and turns a FieldsRequired result into required-field errors
 * on the fragment's matching input containers. Each listed field is mapped to one container and
 * passed to showRequiredError. Other container kinds pass through with no effect.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import kotlinx.coroutines.flow.FlowCollector

internal class MeetingActionContainerObserver(private val fragment : MeetingWizardInfoFragment) : FlowCollector<MeetingActionContainer> {
    override suspend fun emit(value: MeetingActionContainer) {
        // Nothing is cleared here, so errors from an earlier emission stay until other fragment
        // code clears them.
        if (value is MeetingActionContainer.FieldsRequired) {
            // Several fields can be flagged from one emission; fields with no mapping fall to the
            // empty else branch.
            value.list.forEach {
                when (it) {
                    MeetingActionContainer.Fields.Subject -> {
                        fragment.showRequiredError(fragment.binding.subjectEditContainer)
                    }
                    MeetingActionContainer.Fields.Message -> {
                        fragment.showRequiredError(fragment.binding.messageEditContainer)
                    }
                    MeetingActionContainer.Fields.OtherLocationEdit -> {
                        fragment.showRequiredError(fragment.binding.locationOtherEditContainer)
                    }
                    MeetingActionContainer.Fields.OtherLocationSpinner -> {
                        fragment.showRequiredError(fragment.binding.locationOtherSpinnerContainer)
                    }
                    // Empty host or guest lists flag the whole section wrapper rather than an edit
                    // field.
                    MeetingActionContainer.Fields.EmptyHostsList -> {
                        fragment.showRequiredError(fragment.binding.hostWrapView)
                    }
                    MeetingActionContainer.Fields.EmptyGuestsList -> {
                        fragment.showRequiredError(fragment.binding.guestWrapView)
                    }
                    else ->  {}
                }
            }
        }
    }
}
