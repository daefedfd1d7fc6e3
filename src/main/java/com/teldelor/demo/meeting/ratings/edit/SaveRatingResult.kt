package com.teldelor.demo.meeting.ratings.edit

import android.util.Log
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer

/**
 * Method used inside `saveRating` after the rating has been saved
 *
 * @param model main meeting rating view model
 * @param success positive callback parameter
 * @param errorMsg negative callback parameter
 */
internal fun saveRatingResult(
    model: MeetingRatingViewModel,
    success: String?,
    errorMsg: String?
) {
    // Progress is cleared before branching, so it stops on both success and failure.
    model._progress.value = false
    // Only a non-null success counts as saved; errorMsg may still be null on failure.
    if (success != null)
        model._actionState.value = MeetingActionContainer.Finish
    else {
        Log.e(MeetingRatingViewModel.TAG, "rating save error: $errorMsg")
        model._actionState.value = MeetingActionContainer.ErrorMessage(
            null,
            errorMsg
        )
    }
}
