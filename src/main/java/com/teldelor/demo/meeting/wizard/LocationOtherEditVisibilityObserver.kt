/*
 * Collects a Boolean flow and shows the other-location edit container on true; false uses
 * View.GONE, so it also frees its layout space.
 */
package com.teldelor.demo.meeting.wizard

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class LocationOtherEditVisibilityObserver(private val fragment : MeetingWizardInfoFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.locationOtherEditContainer.visibility =
            if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
