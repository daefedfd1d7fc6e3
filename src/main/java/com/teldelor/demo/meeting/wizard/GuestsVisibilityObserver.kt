/*
 * Collects a Boolean flow and shows or collapses the guest section, enabling its person grid to
 * match, then recomputes whether guestPlusWrapCard appears.
 */
package com.teldelor.demo.meeting.wizard

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class GuestsVisibilityObserver(private val fragment : MeetingWizardInfoFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.guestWrapView.visibility =
            if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        fragment.binding.guestGridPersonsView.isEnabled = value
        val selectedGuestsCount = fragment.viewModel.selectedGuestPersons.value.size
        // Shown only when the section is visible and, if isMeetingTypeTable, no guest is selected;
        // otherwise while selected is below available, e.g. 2 of 3 shows, 3 of 3 hides.
        fragment.binding.guestPlusWrapCard.visibility =
            if (value && if (fragment.isMeetingTypeTable) selectedGuestsCount == 0 else selectedGuestsCount < fragment.viewModel.availableGuestPersons.size) View.VISIBLE else View.GONE
    }
}
