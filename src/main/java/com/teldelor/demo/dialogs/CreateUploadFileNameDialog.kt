/*
 * Asks for the name an attached file is uploaded under. It prefills a single-line field with the
 * name passed to newInstance. OK sends the edited text to the parent fragment or the activity,
 * whichever implements CreateFileNameListener first, and Cancel sends nothing.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R

/**
 * Asks the name an attached file is uploaded under, starting from the file's own name.
 */
class CreateUploadFileNameDialog : DialogFragment() {

    interface CreateFileNameListener {
        /**
         * Gets the text exactly as typed, which may be empty or unchanged.
         */
        fun onNameWasChanged(name: String)
    }

    companion object {
        private const val ARG_NAME = "upload.file.name"

        fun newInstance(name: String) = CreateUploadFileNameDialog().apply {
            arguments = bundleOf(ARG_NAME to name)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            setSingleLine()
            // Reads the name from the arguments so it is restored after recreation. The field's
            // current text is not kept through recreation by this code.
            setText(arguments?.getString(ARG_NAME))
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.upload_file_name_title)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ ->
                (parentFragment as? CreateFileNameListener ?: activity as? CreateFileNameListener)
                    ?.onNameWasChanged(input.text.toString())
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
