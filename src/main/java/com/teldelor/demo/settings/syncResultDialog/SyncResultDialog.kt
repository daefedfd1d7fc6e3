/*
 * Shows a title and message taken from its arguments bundle, so the texts come back when the
 * fragment manager recreates the dialog. The one button closes it.
 */
package com.teldelor.demo.settings.syncResultDialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.teldelor.demo.R
import com.teldelor.demo.fragments.FixedDialogFragment
import androidx.core.view.ViewCompat

/**
 * The result of re-sending all scans: a title, a message and a button that closes it.
 */
class SyncResultDialog : FixedDialogFragment(R.layout.dialog_sync_result) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments or a key are missing, the text is set to null and shows empty rather than
        // failing.
        ViewCompat.requireViewById<TextView>(view, R.id.title).text = arguments?.getCharSequence(ARG_TITLE)
        ViewCompat.requireViewById<TextView>(view, R.id.message).text = arguments?.getCharSequence(ARG_MESSAGE)
        ViewCompat.requireViewById<Button>(view, R.id.confirm_button).setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_TITLE = "sync.result.title"
        private const val ARG_MESSAGE = "sync.result.message"

        /**
         * Build the dialog only through this method: the keys are private, and a dialog created
         * any other way shows blank texts.
         */
        fun show(title: CharSequence, message: CharSequence, manager: FragmentManager, tag: String) {
            SyncResultDialog().apply {
                arguments = bundleOf(ARG_TITLE to title, ARG_MESSAGE to message)
            }.show(manager, tag)
        }
    }
}
