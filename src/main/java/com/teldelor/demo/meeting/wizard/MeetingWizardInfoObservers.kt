/*
 * Connects the view model's flows to this fragment's views, each collected by its own coroutine
 * launched in the given scope, so they run independently and all stop when that scope is
 * cancelled. Some values go to a new observer object built for every emission; others set view
 * visibility or adapter contents directly.
 */
package com.teldelor.demo.meeting.wizard

import android.view.View
import com.teldelor.libraries.utils.extension.setHidden
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each call starts a fresh set of collectors, so calling it twice on one live scope makes every
 * view update twice.
 */
internal fun MeetingWizardInfoFragment.observeWizardInfo(scope: CoroutineScope) {

    viewModel.locationOtherSpinnerData
        .onEach { MeetingOtherLocationsObserver(this@observeWizardInfo).emit(it) }
        .launchIn(scope)

    viewModel.guestPersonsListVisible
        .onEach { GuestsVisibilityObserver(this@observeWizardInfo).emit(it) }
        .launchIn(scope)

    viewModel.hostPersonsListVisible
        .onEach { HostsVisibilityObserver(this@observeWizardInfo).emit(it) }
        .launchIn(scope)

    viewModel.showOtherLocationSpinnerField
        .onEach { LocationOtherSpinnerVisibilityObserver(this@observeWizardInfo).emit(it) }
        .launchIn(scope)

    viewModel.showOtherLocationEditField
        .onEach { LocationOtherEditVisibilityObserver(this@observeWizardInfo).emit(it) }
        .launchIn(scope)

    viewModel.showOwnSelectGroup
        .onEach { binding.ownGroupContainer.setHidden(it.not()) }
        .launchIn(scope)

    viewModel.showOtherSelectGroup
        .onEach { binding.otherSideGroupContainer.setHidden(it.not()) }
        .launchIn(scope)

    // The available guests are read only when a selection is emitted. For example, with five
    // available, four selected shows the card and five hides it, and a change to the available
    // list alone leaves the card as it was.
    viewModel.selectedGuestPersons
        .onEach {
            // When the adapter is null the list is skipped, but the add card's visibility is still
            // set.
            guestAdapter?.submitList(it)
            // Table meetings: show the add card only while nothing is selected;
            // otherwise while unselected guests remain.
            binding.guestPlusWrapCard.setVisibility(
                if (if (isMeetingTypeTable) it.isEmpty()
                    else viewModel.availableGuestPersons.size > it.size
                ) View.VISIBLE else View.GONE
            )
        }
        .launchIn(scope)

    // Same rule as for guests: with three available hosts, selecting all three hides the add card.
    viewModel.selectedHostPersons
        .onEach {
            hostAdapter?.submitList(it)
            // Table meetings: show the add card only while nothing is selected;
            // otherwise while unselected hosts remain.
            binding.hostPlusWrapCard.setVisibility(
                if (if (isMeetingTypeTable) it.isEmpty()
                    else viewModel.availableHostPersons.size > it.size
                ) View.VISIBLE else View.GONE
            )
        }
        .launchIn(scope)

    viewModel.actionState
        .onEach { MeetingActionContainerObserver(this@observeWizardInfo).emit(it) }
        .launchIn(scope)
}
