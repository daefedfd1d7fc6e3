/*
 * Keeps the meeting wizard's file-upload section in step with the view model's upload state.
 * observeUploadState collects each emitted FileUploadState in the given scope, and
 * handleUploadState shows or hides the link, description, file info, progress bar and error notice
 * to match that state. The whole container is hidden instead when media files cannot be added or
 * the meeting type is a table.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.R
import com.teldelor.demo.customForms.FileUploadState
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collection lasts until the scope is cancelled, so the caller's scope sets how long these views
 * keep being updated.
 */
internal fun MeetingWizardInfoFragment.observeUploadState(scope: CoroutineScope) {
    viewModel.uploadState.onEach {
        handleUploadState(it)
    }.launchIn(scope)
}

private fun MeetingWizardInfoFragment.handleUploadState(state: FileUploadState) {
    // This check runs on every emission before the state is looked at, and no branch below makes
    // the container visible again.
    if (!viewModel.canAddMediaFile || isMeetingTypeTable) {
        binding.fileUploadContainer.gone()
        return
    }

    when (state) {
        is FileUploadState.None -> {
            // The size placeholder falls back to 25 when the view model, its config or the size is
            // missing or not positive, so 0 gives 25.
            binding.uploadLink.text =
                String.format(
                    getString(R.string.upload_link),
                    binding.viewModel?.meetingConfig?.maxUploadFileSize?.takeIf { it > 0 } ?: 25
                )

            binding.uploadDescription.text =
                String.format(
                    getString(R.string.upload_description),
                    binding.viewModel?.meetingConfig?.allowedFileFormats
                        ?.joinToString(", ")?.uppercase()
                )

            binding.uploadLink.visible()
            binding.uploadDescription.visible()
            binding.uploadInfoContainer.gone()
        }

        is FileUploadState.Error -> {
            binding.uploadLink.visible()
            binding.uploadDescription.visible()

            binding.logoContainer.gone()
            binding.infoContainer.gone()
            binding.errorNotice.visible()
            val errorText = state.message
            binding.errorNotice.text = errorText
            binding.uploadProgress.gone()

            showErrorDialog(errorText)
        }

        is FileUploadState.Success -> {
            binding.uploadLink.gone()
            binding.uploadDescription.gone()
            binding.uploadInfoContainer.visible()
            // The name is split at dots, so "report.final.pdf" shows "report" and "pdf", and a
            // name without a dot shows in both fields.
            binding.fileName.text = state.name.split('.').first()
            binding.fileExtension.text = state.name.split('.').last()
            handlePreviewIfImage(state)

            binding.logoContainer.visible()
            binding.infoContainer.visible()
            binding.errorNotice.gone()

            binding.uploadProgress.gone()
        }

        is FileUploadState.Progress -> {
            binding.uploadLink.gone()
            binding.uploadDescription.gone()

            binding.logoContainer.gone()
            binding.uploadInfoContainer.visible()
            binding.uploadProgress.visible()
            binding.uploadProgress.progress = state.progress
        }
        is FileUploadState.Start -> Unit
    }
}
