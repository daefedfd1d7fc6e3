/*
 * Handles view model actions: an error message opens an error dialog, Finish opens the finish
 * dialog, and any other container does nothing.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer

internal suspend fun MeetingRatingActivity.handleActionContainer(container: MeetingActionContainer) {
    if (container is MeetingActionContainer.ErrorMessage) {
        // Nothing is shown while a fragment with the error tag exists. The text uses the message
        // first and the string resource second, and the flag is true only when afterAction is set.
        if (supportFragmentManager.findFragmentByTag(MeetingRatingActivity.TAG_FRAGMENT_ERROR) == null) {
            showError(
                container.message ?: container.stringRes?.let { getString(it) },
                container.afterAction != null
            )
        }
    } else if (container == MeetingActionContainer.Finish) {
        showFinishDialog()
    }
}
