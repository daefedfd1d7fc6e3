/*
 * Shows a select field as one line of text listing the chosen options, and hands taps to
 * showSelectItems so the caller can open a picker for this adapter position. The text is built in
 * two ways: in bind from the form's saved options, and in handlePayload from a list of
 * SelectedOptions sent as a partial update. For the "other" option, both ways show its typed text
 * and fall back to its title when that text is empty.
 */
package com.teldelor.demo.customForms.adapter

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.customForms.model.SelectedOptions
import com.teldelor.demo.databinding.CustomFormSelectBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.views.DefiniteTextView
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

class SelectViewHolder(
    private val binding: CustomFormSelectBinding,
    private val onValueChanged: (adapterPosition: Int) -> Unit,
    private val showSelectItems: (adapterPosition: Int) -> Unit,
) : CustomFormViewHolder(binding.root) {
    override var textTitle: String? = null
    override val markedTitle: DefiniteTextView = binding.titleText

    override fun bind(item: CustomFormItemContainer) {
        // If the item is not a Select, the method returns early and the views keep whatever they
        // showed before.
        val selectFormComponent = (item.item as? CustomForm.Select) ?: return
        textTitle = selectFormComponent.label
        handleRequired(selectFormComponent.required)

        // This joins the titles of the selected options with ", " and uses the typed text for an
        // "other" option when it has any. For example, selected "Red" and an "other" option
        // holding "Teal" give "Red, Teal".
        binding.textSelectable.text = selectFormComponent.value?.filter { it.selected }?.fold("") { text, title ->
            val value = if (title.isOtherField == true) title?.valueOtherField.takeIf { !it.isNullOrEmpty() } ?: title?.title else title?.title
            text + when {
                text == "" -> value
                else -> ", $value"
            }
        } ?: ""
        binding.textSelectable.setOnSingleClickListener {
            showSelectItems(absoluteAdapterPosition)
        }
        // The validation flag goes through the payload path. Its updateValue is null, so the list
        // cast fails and the text set above is kept.
        handlePayload(CustomFormAdapter.Payload(0L, selectFormComponent.hasValidateError, null))
    }

    override val textPrimaryColor: Int
        get() = ColorManager.textPrimary

    override fun handlePayload(payload: CustomFormAdapter.Payload) {
        super.handlePayload(payload)
        (payload.updateValue as? List<*>)
            ?.filterIsInstance<SelectedOptions>()?.run {
                binding.textSelectable.text = this
                    .filter { it.selected }
                    .map { item ->
                        when {
                            item.isOtherField == true -> item.valueOtherField.takeIf { !it.isNullOrEmpty() }
                                ?: item.title
                            else -> item.title
                        }
                    }
                    .filter { (it?.length ?: 0) > 0 }
                    .joinToString()
            }
    }

    override fun updateColors() {
        super.updateColors()
        // This one state list tints both the dropdown drawable and the background.
        val colors = ColorStatesHelper.Focused(
            textPrimaryColor,
            textPrimaryColor,
            greyDarkColor,
        ).colorStateList
        binding.textSelectable.setTextColor(textPrimaryColor)
        TextViewCompat.setCompoundDrawableTintList(binding.textSelectable, colors)
        binding.textSelectable.backgroundTintList = colors
    }

    override fun updateValidationError(hasError: Boolean) {
        binding.errorMessage.text = errorText.takeIf { hasError }
        binding.divider.isVisible = hasError
    }
}
