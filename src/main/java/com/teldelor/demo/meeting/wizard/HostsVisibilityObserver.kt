/*
 * Collects a Boolean flow and shows or collapses the host section, enabling its person grid to
 * match, then recomputes whether hostPlusWrapCard appears.
 */
package com.teldelor.demo.meeting.wizard

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class HostsVisibilityObserver(private val fragment: MeetingWizardInfoFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.hostWrapView.visibility =
            if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        fragment.binding.hostGridPersonsView.isEnabled = value
        val selectedHostsCount = fragment.viewModel.selectedHostPersons.value.size
        // Shown only when the section is visible and, if isMeetingTypeTable, no host is selected;
        // otherwise while selected is below available, e.g. 1 of 4 shows, 4 of 4 hides.
        fragment.binding.hostPlusWrapCard.visibility =
            if (value && if (fragment.isMeetingTypeTable) selectedHostsCount == 0 else selectedHostsCount < fragment.viewModel.availableHostPersons.size) View.VISIBLE else View.GONE
    }
}
