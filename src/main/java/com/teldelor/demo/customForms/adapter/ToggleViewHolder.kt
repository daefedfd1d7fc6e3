/*
 * Binds a checkbox field of a custom form to a switch, which also serves as markedTitle. Each user
 * change stores the checked state and reports the row's position.
 */
package com.teldelor.demo.customForms.adapter

import android.view.View
import android.widget.TextView
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.databinding.CustomFormToggleBinding
import com.teldelor.demo.tools.ColorManager

/**
 * A checkbox field shown as a switch; its state is the form value.
 */
class ToggleViewHolder(
    private val binding: CustomFormToggleBinding,
    private val onValueChanged: (position: Int) -> Unit,
) : CustomFormViewHolder(binding.root) {

    override var textTitle: String? = null
    override val markedTitle: TextView = binding.toggle
    override val textPrimaryColor: Int
        get() = ColorManager.textPrimary

    override fun bind(item: CustomFormItemContainer) {
        val form = item.item as? CustomForm.CheckBox
        textTitle = form?.label
        handleRequired(form?.required ?: false)
        // Clearing the listener before setting isChecked keeps the restored state from being
        // written into the previous form or reported as a change.
        binding.toggle.setOnCheckedChangeListener(null)
        // A missing item or value shows the switch unchecked.
        binding.toggle.isChecked = form?.value ?: false
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            form?.value = isChecked
            onValueChanged(absoluteAdapterPosition)
        }
        updateColors()
        updateValidationError(form?.hasValidateError ?: false)
    }

    override fun updateValidationError(hasError: Boolean) {
        // Errors go to a separate text view, shown together with the divider.
        binding.errorMessage.text = if (hasError) errorText else null
        binding.divider.visibility = if (hasError) View.VISIBLE else View.GONE
    }
}
