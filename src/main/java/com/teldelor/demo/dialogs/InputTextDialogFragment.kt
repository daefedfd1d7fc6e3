/*
 * Shows a text-entry dialog and forwards the entered text to the hosting activity. The title,
 * message, hint and button labels arrive as string resource ids in the arguments. If the activity
 * implements InputTextDialogInterface, it validates each edit to enable or disable the confirm
 * button, receives the text on confirm and is told about every dismissal. After the listeners are
 * set up, buttons and fields are coloured in code from ColorManager and fixed colour resources.
 */
package com.teldelor.demo.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.teldelor.demo.R
import com.teldelor.demo.databinding.DialogTextInputBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.getIntOptional
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

class InputTextDialogFragment : DialogFragment(R.layout.dialog_text_input) {

    private lateinit var binding: DialogTextInputBinding

    interface InputTextDialogInterface {
        fun validate(dialog: DialogFragment, text: CharSequence?): Boolean
        fun onConfirm(dialog: DialogFragment, text: String)
        fun onDismiss(dialog: DialogFragment)
    }

    /**
     * Looked up on every access rather than cached, and only the activity is checked. With no
     * implementing activity, all callbacks are skipped and confirm stays enabled.
     */
    internal val listener: InputTextDialogInterface? get() = activity as? InputTextDialogInterface

    /**
     * Runs on every dismissal, including the one after confirm, so the listener receives onDismiss
     * after onConfirm too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogTextInputBinding.bind(view)
        binding.lifecycleOwner = this

        // Tapping the root view dismisses the dialog, which also reaches onDismiss above.
        binding.root.setOnSingleClickListener {
            dismiss()
        }

        // An absent title or message id yields null, and that null is handed to setHtml as it is.
        binding.title.setHtml(arguments?.getIntOptional(TAG_TITLE)?.let { resId ->
            getString(resId)
        })

        binding.message.setHtml(arguments?.getIntOptional(TAG_MESSAGE)?.let { resId ->
            getString(resId)
        })

        arguments?.getIntOptional(TAG_HINT)?.also { resId ->
            binding.textEdit.setHint(resId)
        }

        // Falls back to ok_st and cancel only when the key is missing; newInstance always stores
        // both button ids.
        val positiveResId = arguments?.getIntOptional(TAG_POSITIVE_BUTTON)?.toInt() ?: R.string.ok_st
        binding.confirmButton.setText(positiveResId)

        val negativeResId = arguments?.getIntOptional(TAG_NEGATIVE_BUTTON)?.toInt() ?: R.string.cancel
        binding.cancelButton.setText(negativeResId)

        binding.confirmButton.setOnSingleClickListener {
            // A null editable text is sent as an empty string, so onConfirm never receives null.
            val text = binding.textEdit.text?.toString() ?: ""
            listener?.onConfirm(this, text)
            dismiss()
        }

        binding.cancelButton.setOnSingleClickListener {
            listener?.onDismiss(this)
            dismiss()
        }

        binding.textEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-validated on every edit; without a listener the button is always enabled.
                val isEnabled = listener?.validate(this@InputTextDialogFragment, text) ?: true
                binding.confirmButton.setEnabled(isEnabled)
            }
            override fun afterTextChanged(editable: Editable?) {}
        })
        // onTextChanged fires only after an edit, so the initial text is checked here to set the
        // button's starting state.
        binding.confirmButton.setEnabled(listener?.validate(this, binding.textEdit.text) ?: true)

        // Colors
        val textColor = ColorManager.textPrimary
        val colors = ColorStatesHelper.Pressed(
            normal = textColor,
            pressed = textColor,
            disabled = ContextCompat.getColor(view.context, R.color.gray_400),
            selected = textColor
        ).colorStateList
        binding.cancelButton.setTextColor(colors)
        binding.confirmButton.setTextColor(colors)

        val backgroundColor = ContextCompat.getColor(view.context, R.color.white)
        val disableColor = ContextCompat.getColor(view.context, R.color.gray_400)
        // The normal state uses the gray colour, while the pressed, selected and disabled states
        // use white, so a disabled button takes the white tint.
        val backgroundColors = ColorStatesHelper.Pressed(
            normal = disableColor,
            pressed = backgroundColor,
            selected = backgroundColor,
            disabled = backgroundColor
        ).colorStateList
        binding.cancelButton.backgroundTintList = backgroundColors
        binding.confirmButton.backgroundTintList = backgroundColors

        binding.title.setTextColor(textColor)
        binding.message.setTextColor(textColor)
        binding.textFieldLayout.setBoxStrokeColor(disableColor)
        binding.textEdit.setTextColor(textColor)

        // Focuses the input so typing can start at once.
        binding.textEdit.requestFocus()
    }

    companion object {
        private const val TAG_TITLE = "title"
        private const val TAG_MESSAGE = "message"
        private const val TAG_HINT = "hint"
        private const val TAG_POSITIVE_BUTTON = "positive"
        private const val TAG_NEGATIVE_BUTTON = "negative"
        private const val TAG_ERROR_MESSAGE = "error.message"

        fun newInstance(@StringRes title: Int,
                        @StringRes message: Int?,
                        @StringRes hint: Int?,
                        @StringRes errorText: Int?,
                        @StringRes positiveButtonTitle: Int,
                        @StringRes negativeButtonTitle: Int): InputTextDialogFragment {

            // Title and button ids are always stored. Message, hint and error ids are stored only
            // when non-null, so the reading code can tell a missing value from a given one.
            return InputTextDialogFragment().also { fragment ->
                fragment.arguments = Bundle().also { bundle ->
                    bundle.putInt(TAG_TITLE, title)
                    message?.also { bundle.putInt(TAG_MESSAGE, it) }
                    hint?.also { bundle.putInt(TAG_HINT, it) }
                    errorText?.also { bundle.putInt(TAG_ERROR_MESSAGE, it) }
                    bundle.putInt(TAG_POSITIVE_BUTTON, positiveButtonTitle)
                    bundle.putInt(TAG_NEGATIVE_BUTTON, negativeButtonTitle)
                }
            }
        }
    }
}
