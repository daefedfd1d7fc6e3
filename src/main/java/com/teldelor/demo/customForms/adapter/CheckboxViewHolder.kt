/*
 * Binds a single yes-or-no form field to one checkbox, which also serves as the marked title, and
 * writes each toggle into the form's boolean value before reporting the adapter position.
 */
package com.teldelor.demo.customForms.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.teldelor.demo.R
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.databinding.CustomFormCheckboxBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.views.CustomCheckBox
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

class CheckboxViewHolder(
    private val binding: CustomFormCheckboxBinding,
    private val onValueChanged: (position: Int) -> Unit
) : CustomFormViewHolder(binding.root) {

    override var textTitle: String? = null
    override val textPrimaryColor: Int
        get() = ColorManager.textPrimary
    override val markedTitle: CustomCheckBox = binding.checkbox

    private val iconColor: Int by lazy {
        ContextCompat.getColor(binding.root.context, R.color.icon_dark_grey)
    }
    /**
     * Checked-state tint from the brand color and the grey icon color at alpha 0x88 (136 of 255)
     * and opaque.
     */
    private val colors: ColorStateList by lazy {
        ColorStatesHelper.Configurable(
            android.R.attr.state_checked, ColorManager.brand1,
            ColorUtils.setAlphaComponent(iconColor, 0x88),
            iconColor
        ).colorStateList
    }

    override fun bind(item: CustomFormItemContainer) {
        val form = item.item as? CustomForm.CheckBox
        textTitle = form?.label
        handleRequired(form?.required ?: false)
        // Detaching first keeps the restored checked state of a recycled row from writing into the
        // previously bound form or firing onValueChanged.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = form?.value ?: false
        // The new listener captures this bind's form, so later toggles update only it.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            form?.value = isChecked
            onValueChanged(absoluteAdapterPosition)
        }
        updateColors()
        updateValidationError(form?.hasValidateError ?: false)
    }

    override fun updateColors() {
        super.updateColors()
        binding.checkbox.buttonTintList = colors
    }

    override fun updateValidationError(hasError: Boolean) {
        // Without an error the message is cleared and the divider hidden.
        binding.errorMessage.text = if (hasError) errorText else null
        binding.divider.visibility = if (hasError) View.VISIBLE else View.GONE
    }
}
