/*
 * Records a completed file upload on its field, clears that field's error status and refreshes the
 * view model's fields.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.customForms.FileUploadState
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.tools.request.frontapi.FileValueDescription

internal fun onFileUploadSuccess(
    field: CustomForm.File,
    description: FileValueDescription,
    model: MeetingRatingViewModel
) {
    field.value = description
    // A missing name or URL becomes an empty string, so the success state always holds non-null
    // text.
    field.uploadState = FileUploadState.Success(
        description.name.orEmpty(),
        description.url.orEmpty(),
        description.size,
        true
    )

    model.clearErrorStatus(field)

    model.fileStateTimestamp = System.currentTimeMillis()
    model.updateCustomFields()
}
