/*
 * Builds a delete confirmation whose message is a string resource id kept in the arguments, so it
 * survives recreation. newInstance picks the single-chat or group-chat text. Delete calls
 * onConfirm on the listener. Every close, including the one after Delete, calls onDismiss.
 */
package com.teldelor.demo.messages.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.teldelor.demo.R
import com.teldelor.demo.fragments.FixedDialogFragment

/**
 * Asks to confirm deleting a chat; the answer goes to the parent fragment or the activity, as
 * [InteractionListener].
 */
class ChatDeleteDialog : FixedDialogFragment() {

    /**
     * This is resolved again on each use, so it follows a recreated parent. It checks the parent
     * fragment first, then the activity, and is null when neither implements InteractionListener.
     */
    private val listener: InteractionListener?
        get() = (parentFragment as? InteractionListener) ?: (activity as? InteractionListener)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_chat)
            .setMessage(requireArguments().getInt(ARG_TEXT))
            .setPositiveButton(R.string.delete_chat) { _, _ -> listener?.onConfirm(this) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(this)
    }

    companion object {
        /**
         * The class name prefix keeps this key apart from other argument keys.
         */
        private val ARG_TEXT = "${ChatDeleteDialog::class.java.simpleName}.text"

        fun create(@StringRes textRes: Int) = ChatDeleteDialog().apply { arguments = bundleOf(ARG_TEXT to textRes) }

        fun newInstance(isSingle: Boolean) =
            create(if (isSingle) R.string.delete_chat_text else R.string.delete_group_chat_text)
    }
}
