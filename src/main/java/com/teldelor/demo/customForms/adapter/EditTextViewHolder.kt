/*
 * Binds a text form field to an editable text input, writing typed text back into the form model
 * and reporting the row's adapter position through onValueChanged. On each bind the previous
 * watcher is detached before the stored value is loaded, then a new watcher is attached, so
 * loading text never runs a listener from an earlier item. Fields named "email" are written to the
 * model only when they match the platform email pattern; otherwise an error message is shown and
 * the model keeps its previous value.
 */
package com.teldelor.demo.customForms.adapter

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import com.teldelor.demo.R
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.databinding.CustomFormTextEditBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.demo.ui.views.DefiniteTextView
import com.teldelor.libraries.utils.extension.setColors
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

class EditTextViewHolder(private val binding: CustomFormTextEditBinding,
                         internal val onValueChanged: (position: Int) -> Unit)
    : CustomFormViewHolder(binding.root) {

    override var textTitle: String? = null

    override val markedTitle: DefiniteTextView = binding.titleText

    private var textWatcher: TextWatcher? = null

    internal fun isValidEmail(s: CharSequence?): Boolean {
        // Null and empty input return false before the pattern is consulted.
        return !s.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(s).matches()
    }

    override fun bind(item: CustomFormItemContainer) {
        val form = item.item as? CustomForm.Text
        textTitle = form?.label

        handleRequired(form?.required ?: false)

        // View holders are reused, so without this removal the setText below would fire the
        // watcher of a previously bound item and overwrite that item's value with this one's.
        textWatcher?.let { binding.textEdit.removeTextChangedListener(it) }
        binding.textEdit.setText(form?.value?.fromHtml() ?: "")

        form?.hint?.let { binding.textEdit.hint = it }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // clearError runs on every edit, including an email that then fails validation.
                form?.clearError()
                val newValue = editable?.toString() ?: return

                // Email fields only store the value once it passes validation
                if (form?.name == "email"){
                    if (isValidEmail(newValue)){
                        form.value = newValue
                        updateValidationError(false)
                        // The position is read when the edit happens rather than captured at bind,
                        // and the callback runs only after the model holds the new value.
                        onValueChanged(absoluteAdapterPosition)
                    } else {
                        updateValidationError(true, itemView.context.getString(R.string.not_valid_email))
                    }
                } else {
                    form?.value = newValue
                    onValueChanged(absoluteAdapterPosition)
                }
            }
        }
        textWatcher = watcher
        binding.textEdit.addTextChangedListener(watcher)

        updateColors()
        updateValidationError(form?.hasValidateError ?: false)
    }

    override val textPrimaryColor: Int
        get() = ColorManager.textPrimary

    override fun updateColors() {
        super.updateColors()

        val secondaryTextColor = ColorManager.textSecondary

        val colorStateList = ColorStatesHelper.Focused(textPrimaryColor, textPrimaryColor, greyDarkColor).colorStateList
        binding.textFieldLayout.setColors(textPrimaryColor, secondaryTextColor, colorStateList)
    }

    override fun updateValidationError(hasError: Boolean) {
        binding.textFieldLayout.error = if (hasError) errorText else null
        binding.divider.visibility = if (hasError) View.VISIBLE else View.GONE
    }

    /**
     * Overload with an explicit message instead of the inherited errorText, used by the email
     * check.
     */
    fun updateValidationError(hasError: Boolean, errorText: String) {
        binding.textFieldLayout.error = if (hasError) errorText else null
        binding.divider.visibility = if (hasError) View.VISIBLE else View.GONE
    }
}
