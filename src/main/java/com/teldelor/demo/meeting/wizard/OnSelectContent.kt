/*
 * Toggles a content container's selection on the Default dispatcher, then refreshes either the own
 * list or the other content list.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.meeting.wizard.container.ContentContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MeetingWizardViewModel.onSelectContent(isOwn: Boolean, container: ContentContainer) {
    withContext(Dispatchers.Default) {
        toggleContentSelection(container)
    }
    // This runs only after the toggle completes, because withContext suspends until its block
    // returns.
    if (isOwn) updateOwnContents() else updateOtherContents()
}
