/*
 * Shows an upload error: the message given to newInstance under an "error" title, with a single OK
 * button that only closes the dialog.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R

/**
 * Tells why a file could not be uploaded.
 */
class ErrorUploadFileDialog : DialogFragment() {

    companion object {
        private const val ARG_MESSAGE = "upload.error.message"

        fun newInstance(message: String) = ErrorUploadFileDialog().apply {
            arguments = bundleOf(ARG_MESSAGE to message)
        }
    }

    /**
     * A missing message argument leaves the body empty.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setMessage(arguments?.getString(ARG_MESSAGE))
            .setPositiveButton(R.string.ok, null)
            .create()
}
