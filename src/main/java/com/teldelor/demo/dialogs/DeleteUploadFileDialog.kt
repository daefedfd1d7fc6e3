/*
 * Confirms removal of the attached file. Yes notifies the parent fragment, or failing that the
 * activity, through DeleteUploadFileListener; No only closes the dialog.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R

/**
 * Asks before the attached file is removed.
 */
class DeleteUploadFileDialog : DialogFragment() {

    interface DeleteUploadFileListener {
        fun onDeletedUploadFile()
    }

    /**
     * Nothing is passed back, so the host must know which file is meant.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_upload_file_message)
            .setPositiveButton(R.string.yes) { _, _ ->
                (parentFragment as? DeleteUploadFileListener ?: activity as? DeleteUploadFileListener)
                    ?.onDeletedUploadFile()
            }
            .setNegativeButton(R.string.no, null)
            .create()
}
