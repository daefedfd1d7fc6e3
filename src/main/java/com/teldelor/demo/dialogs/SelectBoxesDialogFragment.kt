/*
 * Shows a list of SelectedOptions as checkboxes, or as radio rows when not multiple. It tracks the
 * ticks in a local BooleanArray. OK sends copies of the options with the new ticks, and Clear
 * sends them all unticked, as the fragment result REQUEST_KEY under REQUEST_KEY_DATA. Cancel sends
 * nothing.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.teldelor.demo.R
import com.teldelor.demo.customForms.model.SelectedOptions

/**
 * A list of options to tick, one or several. OK (or Clear, which unticks all) sends the whole list
 * back as the fragment result REQUEST_KEY, under REQUEST_KEY_DATA, with each option's new state.
 */
class SelectBoxesDialogFragment : DialogFragment() {

    companion object {
        const val REQUEST_KEY = "select.boxes.request"
        const val REQUEST_KEY_DATA = "select.boxes.data"
        /** The list key of the team members' options. */
        const val REQUEST_KEY_MEMBERS = "select.boxes.members"

        private const val ARG_DATA = "data"
        private const val ARG_MULTIPLE = "multiple"
        private const val ARG_CLEAR = "clear"
        private const val ARG_TITLE = "title"

        /**
         * The list is copied into an ArrayList so it can be stored in the bundle; title is a
         * string resource id.
         */
        fun create(data: List<SelectedOptions>, isMultiple: Boolean, showClear: Boolean, title: Int) =
            SelectBoxesDialogFragment().apply {
                arguments = bundleOf(
                    ARG_DATA to ArrayList(data),
                    ARG_MULTIPLE to isMultiple,
                    ARG_CLEAR to showClear,
                    ARG_TITLE to title
                )
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // A missing list gives an empty dialog whose OK sends an empty list.
        val options = args.getParcelableArrayList<SelectedOptions>(ARG_DATA).orEmpty()
        // Starts from each option's incoming state; the dialog callbacks edit this array in place.
        val checked = BooleanArray(options.size) { options[it].isChecked }
        val titles = options.map { it.title.orEmpty() }.toTypedArray()

        val builder = AlertDialog.Builder(requireContext()).setTitle(args.getInt(ARG_TITLE))
        if (args.getBoolean(ARG_MULTIPLE)) {
            // Each toggle updates only its own row's entry.
            builder.setMultiChoiceItems(titles, checked) { _, which, isChecked -> checked[which] = isChecked }
        } else {
            // Preselects the first checked row, or none when indexOfFirst gives -1. The array
            // keeps any other incoming ticks until a row is tapped, which rewrites every entry so
            // only that row is true.
            builder.setSingleChoiceItems(titles, checked.indexOfFirst { it }) { _, which ->
                checked.indices.forEach { checked[it] = it == which }
            }
        }
        builder.setPositiveButton(R.string.ok) { _, _ -> sendResult(options, checked) }
        builder.setNegativeButton(R.string.cancel, null)
        if (args.getBoolean(ARG_CLEAR)) {
            // Sends a fresh all-false array, leaving the tracked ticks untouched.
            builder.setNeutralButton(R.string.select_clear) { _, _ -> sendResult(options, BooleanArray(options.size)) }
        }
        return builder.create()
    }

    private fun sendResult(options: List<SelectedOptions>, checked: BooleanArray) {
        // Copies each option with its new state, so the options read from the arguments are not
        // changed. The lists share indices, for example checked[2] goes to the third option.
        val result = ArrayList(options.mapIndexed { index, option -> option.copy(isChecked = checked[index]) })
        setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_KEY_DATA to result))
    }
}
