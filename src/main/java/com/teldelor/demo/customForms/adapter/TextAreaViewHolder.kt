/*
 * Binds a multi-line text field of a custom form to an editable input. bind detaches the watcher
 * of the previously bound form, shows the stored value through fromHtml, and then adds a watcher
 * that writes each edit back as plain text. Every edit calls onValueChanged with the current
 * position. The bind ends by refreshing colours and the error state.
 */
package com.teldelor.demo.customForms.adapter

import android.text.TextWatcher
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.databinding.CustomFormTextAreaBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.demo.ui.views.DefiniteTextView
import com.teldelor.libraries.utils.extension.setColors
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

/**
 * A multi-line text field; every edit is the form value.
 */
class TextAreaViewHolder(
    private val binding: CustomFormTextAreaBinding,
    private val onValueChanged: (position: Int) -> Unit,
) : CustomFormViewHolder(binding.root) {

    private var textWatcher: TextWatcher? = null

    override var textTitle: String? = null
    override val markedTitle: DefiniteTextView = binding.titleText
    override val textPrimaryColor: Int
        get() = ColorManager.textPrimary

    override fun bind(item: CustomFormItemContainer) {
        val form = item.item as? CustomForm.TextArea
        textTitle = form?.label
        handleRequired(form?.required ?: false)
        // Removing the watcher before setText keeps this row's text from being written into the
        // form bound before.
        textWatcher?.let { binding.textEdit.removeTextChangedListener(it) }
        // The stored value is shown after fromHtml, while edits store toString() of the edited
        // text, so once edited the value holds the text as displayed.
        binding.textEdit.setText(form?.value?.fromHtml())
        binding.textEdit.hint = form?.hint
        // Unlike the date row, nothing is compared: every edit reports, and the position is
        // reported even when the item isn't a TextArea and nothing was stored.
        textWatcher = binding.textEdit.doAfterTextChanged {
            form?.value = it?.toString()
            onValueChanged(absoluteAdapterPosition)
        }
        updateColors()
        updateValidationError(form?.hasValidateError ?: false)
    }

    override fun updateColors() {
        super.updateColors()
        binding.textFieldLayout.setColors(
            textPrimaryColor, ColorManager.textSecondary,
            ColorStatesHelper.Focused(textPrimaryColor, textPrimaryColor, greyDarkColor).colorStateList
        )
    }

    /**
     * The error text and the divider appear together and disappear together once the field is
     * valid.
     */
    override fun updateValidationError(hasError: Boolean) {
        binding.textFieldLayout.error = if (hasError) errorText else null
        binding.divider.visibility = if (hasError) View.VISIBLE else View.GONE
    }
}
