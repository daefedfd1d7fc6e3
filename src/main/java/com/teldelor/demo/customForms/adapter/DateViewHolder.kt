/*
 * Binds a date field of a custom form to a text input typed through DateInputMask. bind removes
 * the previous row's watcher before setText, so filling the recycled view doesn't write into the
 * form bound before. It then adds a watcher that stores only text the mask accepts as a valid
 * date, and null otherwise. onValueChanged is called only when the stored value really changes.
 * Colours and the error state are refreshed at the end of each bind.
 */
package com.teldelor.demo.customForms.adapter

import android.text.TextWatcher
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.teldelor.demo.customForms.DateInputMask
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.databinding.CustomFormDateBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.views.DefiniteTextView
import com.teldelor.libraries.utils.extension.setColors
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

/**
 * A date typed as dd/MM/yyyy through DateInputMask; only a complete valid date becomes the value.
 */
class DateViewHolder(
    private val binding: CustomFormDateBinding,
    private val onValueChanged: (position: Int) -> Unit,
) : CustomFormViewHolder(binding.root) {

    override var textTitle: String? = null
    override val markedTitle: DefiniteTextView = binding.titleText
    override val textPrimaryColor: Int
        get() = ColorManager.textPrimary

    /**
     * The mask is attached once per holder and stays on the input across every bind.
     */
    private val mask = DateInputMask(binding.textEdit).also { it.listen() }

    private var valueWatcher: TextWatcher? = null

    override fun bind(item: CustomFormItemContainer) {
        val form = item.item as? CustomForm.Date
        textTitle = form?.label
        handleRequired(form?.required ?: false)
        valueWatcher?.let { binding.textEdit.removeTextChangedListener(it) }
        binding.textEdit.setText(form?.value)
        binding.textEdit.hint = form?.hint
        valueWatcher = binding.textEdit.doAfterTextChanged {
            // Incomplete or invalid text becomes null, so editing a full date back to "12/0"
            // clears the stored value.
            val value = it?.toString()?.takeIf { text -> mask.isDateValid(text) }
            // Comparing first keeps a run of edits that all give null from calling onValueChanged
            // each time. When the item isn't a Date, nothing is stored or reported.
            if (form != null && form.value != value) {
                form.value = value
                onValueChanged(absoluteAdapterPosition)
            }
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

    override fun updateValidationError(hasError: Boolean) {
        // The error text and the divider appear together and disappear together once the field is
        // valid.
        binding.textFieldLayout.error = if (hasError) errorText else null
        binding.divider.visibility = if (hasError) View.VISIBLE else View.GONE
    }
}
