/*
 * Uploads the file behind a content uri for a file form and mirrors its progress and outcome into
 * that form's upload state. The uri is first read into a file. The front API then reports progress
 * through a callback, and the finished response either passes its first returned item to
 * fileUploadSuccess or yields an error message. Every state change sets fileStateTimestamp before
 * calling updateCustomFields.
 */
package com.teldelor.demo.meeting.ratings.edit

import android.net.Uri
import android.util.Log
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.customForms.FileUploadState
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.tools.utils.FileUtils
import com.teldelor.demo.tools.extension.debug
import com.teldelor.libraries.utils.networking.Resource
import okhttp3.MediaType

/**
 * If reading the uri into a file fails, the failure is logged and the form's upload state
 * becomes an error.
 */
internal suspend fun MeetingRatingViewModel.uploadFileWork(uri: Uri, mediaType: MediaType, customForm: CustomForm.File) {
    runCatching {
        FileUtils.getFileUsingStream(EPApplication.epApp, uri)
    }.onSuccess { file ->
        "uploadFile# file: $file".debug()
        // This holds an error from a failed request or from errors in the response body. It stays
        // null when frontApi is null or returns null, so no error state is set then.
        var resultError: String? = null
        frontApi?.uploadFile(
            token = userToken,
            userAgent = userAgent,
            file = file,
            mediaType = mediaType
        ) { progress, total ->
            "uploadFile# progress: $progress, total: $total".debug()
            // The percentage is progress times 100 divided by total, for example 512 of 2048 gives
            // 25.
            customForm.uploadState = FileUploadState.Progress((progress * 100 / total).toInt())
            fileStateTimestamp = System.currentTimeMillis()
            updateCustomFields()
        }?.also { response ->
            "response: $response".debug()
            when (val status = response.status) {
                is Resource.Status.Error -> { resultError = status.error.message }
                Resource.Status.Loading -> {}
                Resource.Status.Success -> {
                    response.data?.let { data ->
                        if (data.errors == null) {
                            // A success with no errors but no data or an empty list sets neither a
                            // success nor an error state.
                            data.data?.let { content ->
                                val result = content.list?.firstOrNull()
                                if (result != null) {
                                    fileUploadSuccess(customForm, result)
                                }
                            }
                        } else {
                            // Messages are joined with the default comma separator, and missing
                            // ones count as empty strings.
                            resultError = data.errors.joinToString { it.message ?: "" }
                        }
                    }
                }
            }
        }
        resultError?.also { error ->
            "uploadFile# progress: error: $error".debug()
            customForm.uploadState = FileUploadState.Error(error)
            fileStateTimestamp = System.currentTimeMillis()
            updateCustomFields()
        }
    }.onFailure { error ->
        Log.e("FileUploadTag", "uploadFile# error", error)
        // Falls back to the exception's string form when it has no message.
        customForm.uploadState = FileUploadState.Error(error.message ?: error.toString())
        fileStateTimestamp = System.currentTimeMillis()
        updateCustomFields()
    }
}
