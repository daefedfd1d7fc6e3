/*
 * Builds a fixed leave-chat confirmation that needs no arguments. Leave calls onConfirm on the
 * listener, and every close, including the one after Leave, calls onDismiss.
 */
package com.teldelor.demo.messages.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.teldelor.demo.R
import com.teldelor.demo.fragments.FixedDialogFragment

/**
 * Asks to confirm leaving a group chat; the answer goes to the parent fragment or the activity, as
 * [InteractionListener].
 */
class ChatLeaveDialog : FixedDialogFragment() {

    /**
     * Looked up on each use, parent fragment first, then activity. When neither implements
     * InteractionListener, both callbacks are dropped.
     */
    private val listener: InteractionListener?
        get() = (parentFragment as? InteractionListener) ?: (activity as? InteractionListener)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.leave_chat)
            .setMessage(R.string.leave_chat_text)
            .setPositiveButton(R.string.leave_chat) { _, _ -> listener?.onConfirm(this) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(this)
    }

    companion object {
        fun newInstance() = ChatLeaveDialog()
    }
}
