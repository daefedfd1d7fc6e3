/*
 * Sealed set of upload states: a named start, integer progress, a success with URL, size and
 * update flag, an error message, or None.
 */
package com.teldelor.demo.customForms

sealed class FileUploadState {

    data class Start(val name: String) : FileUploadState()

    data class Progress(val progress: Int) : FileUploadState()

    data class Success(
        val name: String,
        val fileUrl: String,
        val size: Long,
        val isUpdate: Boolean,
    ) : FileUploadState()

    data class Error(val message: String) : FileUploadState()

    object None : FileUploadState()
}
