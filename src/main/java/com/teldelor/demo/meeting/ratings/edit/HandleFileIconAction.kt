/*
 * Resets a file field when its icon is acted on, then refreshes the view model's fields.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.customForms.FileUploadState
import com.teldelor.demo.customForms.model.CustomForm
import kotlinx.coroutines.cancelAndJoin

internal suspend fun handleFileIconAction(
    field: CustomForm.File,
    model: MeetingRatingViewModel
) {

    // An upload in progress is cleared and its job cancelled and awaited; a finished or failed
    // upload is only cleared; any other state is left as it is.
    when (field.uploadState) {
        is FileUploadState.Progress -> {
            field.value = null
            field.uploadState = FileUploadState.None
            model.uploadJob?.cancelAndJoin()
            model.uploadJob = null
        }
        is FileUploadState.Error, is FileUploadState.Success -> {
            field.value = null
            field.uploadState = FileUploadState.None
        }
        else -> {}
    }

    // The timestamp and refresh run for every state.
    model.fileStateTimestamp = System.currentTimeMillis()
    model.updateCustomFields()
}
