/*
 * Converts upload progress into a whole percentage and publishes it as the model's upload state.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.customForms.FileUploadState

internal class UploadProgressHandler(
    private val model: MeetingWizardViewModel
) : (Long, Long) -> Unit {
    override fun invoke(progress: Long, total: Long) {
        // For example, 250 of 1000 gives 25; a zero total throws.
        val lastProgress = (progress * 100 / total).toInt()
        model._uploadState.value = FileUploadState.Progress(lastProgress)
    }
}
