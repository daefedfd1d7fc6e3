/*
 * Builds an alert dialog entirely from its argument bundle and routes its events to a listener.
 * newInstance packs every option into the arguments, and onCreateDialog reads them back, so a
 * recreated dialog gets the same title, message, buttons and optional text field. A button press
 * calls onConfirm with the typed text. Any dismissal then calls onAlertDialogDismiss. The listener
 * is looked up on each event, parent fragment before activity.
 */
package com.teldelor.demo.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A title, a message, an optional text field and up to two buttons. The buttons report to an
 * AlertDialogListener, the parent fragment first, then the activity; closing it in any way reports
 * onAlertDialogDismiss.
 */
class AlertDialogFragment : DialogFragment() {

    interface AlertDialogListener {
        /** confirmed is true for the positive button; input is the text typed, if any. */
        fun onConfirm(dialog: DialogFragment, confirmed: Boolean, input: String?)
        /**
         * The default body does nothing, so hosts only have to implement onConfirm.
         */
        fun onAlertDialogDismiss(dialog: AlertDialogFragment) {}
    }

    /**
     * Resolved anew on each call rather than kept, so it follows the current host after
     * recreation. When neither host implements the interface it is null, and events go nowhere.
     */
    private val listener: AlertDialogListener?
        get() = parentFragment as? AlertDialogListener ?: activity as? AlertDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // Cancelable unless the arguments say otherwise; a missing key counts as true.
        isCancelable = args.getBoolean(ARG_CANCELABLE, true)
        // The text field exists only when ARG_INPUT is true and accepts single-line text with the
        // email-address keyboard.
        val input = if (args.getBoolean(ARG_INPUT)) EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            hint = args.getString(ARG_HINT)
        } else null
        // The literal title text wins over the title resource. A null message shows no message,
        // and a null view adds no field.
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE_TEXT) ?: getString(args.getInt(ARG_TITLE)))
            .setMessage(args.getString(ARG_MESSAGE))
            .setView(input)
            .setPositiveButton(args.getInt(ARG_POSITIVE)) { _, _ ->
                listener?.onConfirm(this, true, input?.text?.toString())
            }
        // Tests the key's presence, not its value, because newInstance stores the negative button
        // only when one is given.
        if (args.containsKey(ARG_NEGATIVE)) {
            builder.setNegativeButton(args.getInt(ARG_NEGATIVE)) { _, _ ->
                listener?.onConfirm(this, false, input?.text?.toString())
            }
        }
        return builder.create().also { dialog ->
            if (args.containsKey(ARG_BACKGROUND)) {
                // The window can be null, in which case the color is skipped.
                dialog.window?.setBackgroundDrawable(ColorDrawable(args.getInt(ARG_BACKGROUND)))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // AlertDialog buttons dismiss the dialog, so after a press the listener hears onConfirm
        // first and then this call.
        listener?.onAlertDialogDismiss(this)
    }

    companion object {
        private const val TAG = "AlertDialogFragment"
        private const val ARG_TITLE = "$TAG.title"
        private const val ARG_TITLE_TEXT = "$TAG.title.text"
        private const val ARG_MESSAGE = "$TAG.message"
        private const val ARG_POSITIVE = "$TAG.positive"
        private const val ARG_NEGATIVE = "$TAG.negative"
        private const val ARG_CANCELABLE = "$TAG.cancelable"
        private const val ARG_BACKGROUND = "$TAG.background"
        private const val ARG_INPUT = "$TAG.input"
        private const val ARG_HINT = "$TAG.hint"

        /**
         * titleText, when given, replaces titleRes. Everything travels in the arguments, so the
         * dialog is rebuilt the same after recreation.
         */
        fun newInstance(
            context: Context?,
            @StringRes titleRes: Int,
            titleText: String? = null,
            messageText: String? = null,
            @StringRes positiveButtonRes: Int,
            @StringRes negativeButtonRes: Int? = null,
            cancelable: Boolean = true,
            backgroundColor: Int? = null,
            inputText: Boolean = false,
            hint: String? = null
        ): AlertDialogFragment = AlertDialogFragment().apply {
            // Null titleText, messageText or hint are stored as null and read back as null. The
            // negative button and the background color are added only when non-null, which is what
            // the containsKey checks rely on.
            arguments = bundleOf(
                ARG_TITLE to titleRes,
                ARG_TITLE_TEXT to titleText,
                ARG_MESSAGE to messageText,
                ARG_POSITIVE to positiveButtonRes,
                ARG_CANCELABLE to cancelable,
                ARG_INPUT to inputText,
                ARG_HINT to hint
            ).also { args ->
                negativeButtonRes?.let { args.putInt(ARG_NEGATIVE, it) }
                backgroundColor?.let { args.putInt(ARG_BACKGROUND, it) }
            }
        }
    }
}
