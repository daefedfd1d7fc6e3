/*
 * Builds a form row with one radio button per option, section header text for options that carry a
 * heading, and a free-text field under any option flagged as the "other" choice. On each bind, the
 * row is rebuilt from the form model. A map from generated view ids to option values links the
 * checked button back to a value. After the checked state is restored, a change listener is
 * attached, and from then on it writes the selection and the "other" text into the form. It then
 * reports the row's adapter position through onValueChanged.
 */
package com.teldelor.demo.customForms.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.forEach
import androidx.core.view.isVisible
import com.teldelor.demo.R
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.databinding.CustomFormGroupRadioBinding
import com.teldelor.demo.databinding.TextInputGroupBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.views.CustomRadioButton
import com.teldelor.demo.ui.views.DefiniteTextView
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class RadioGroupViewHolder(
    private val binding: CustomFormGroupRadioBinding,
    private val onValueChanged: (adapterPosition: Int) -> Unit,
) : CustomFormViewHolder(binding.root) {
    private var form: CustomForm.RadioGroup? = null
    override var textTitle: String? = null
    override val markedTitle: DefiniteTextView = binding.titleText
    /**
     * Generated radio button id to the option value written into the form when that button is
     * checked; it is cleared and refilled on every bind.
     */
    private val valueMap = HashMap<Int, String?>()
    /**
     * The lazy wrappers are built once per holder and reused for every option view across binds.
     */
    private val styleWrapper: ContextThemeWrapper by lazy { ContextThemeWrapper(itemView.context, R.style.Widget_App_RadioButton) }
    private val styleTextWrapper: ContextThemeWrapper by lazy { ContextThemeWrapper(itemView.context, R.style.Widget_App_TextView_Undefined) }
    private val iconColor by lazy { ContextCompat.getColor(binding.root.context, R.color.icon_dark_grey) }
    private val colors by lazy {
        ColorStatesHelper.Configurable(
            android.R.attr.state_checked,
            ColorManager.brand1,
            ColorUtils.setAlphaComponent(iconColor, 0x88),
            iconColor,
        ).colorStateList
    }
    /**
     * These point at the text field built for the "other" option, so the checked-change listener
     * can show, hide or clear it.
     */
    private var otherFieldGroupView: TextInputLayout? = null
    private var otherFieldTextEdit: TextInputEditText? = null
    private var otherFieldBoxViewId: Int? = null

    private fun createView(title: String?): CustomRadioButton = CustomRadioButton(styleWrapper).apply {
        id = View.generateViewId()
        // A null option text gives a button with empty text.
        text = title?.fromHtml() ?: ""
    }

    override fun bind(item: CustomFormItemContainer) {
        form = item.item as? CustomForm.RadioGroup
        // A recycled row drops the option views of the form it showed before.
        binding.groupContainer.setOnCheckedChangeListener(null)
        binding.groupContainer.removeAllViews()
        valueMap.clear()
        textTitle = form?.label
        handleRequired(form?.required ?: false)

        form?.options?.forEach { option ->
            if (option.placeholderHead != "undefined") {
                binding.groupContainer.apply {
                    addView(
                        DefiniteTextView(styleTextWrapper).apply {
                            setText(option.placeholderHead)
                            setTextColor(ColorManager.color4)
                        },
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
            } else {
                val newRadioButton = createView(option.text)
                binding.groupContainer.addView(
                    newRadioButton,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                valueMap[newRadioButton.id] = option.value

                // set checked, if loading this option
                option.value
                    ?.takeIf { it == form?.value }
                    ?.run {
                        binding.groupContainer.check(newRadioButton.id)
                    }

                if (option.isOtherField == true) {
                    otherFieldBoxViewId = newRadioButton.id
                    // This runs before the change listener is attached, so restoring the checked
                    // state does not write back into the form.
                    newRadioButton.isChecked = form?.otherText?.isNotEmpty() ?: false
                    val textInputGroupBinding = TextInputGroupBinding.inflate(LayoutInflater.from(itemView.context))
                    otherFieldGroupView = textInputGroupBinding.textFieldLayout
                    otherFieldTextEdit = textInputGroupBinding.textEdit
                    textInputGroupBinding.textEdit.setText(
                        form?.otherText
                            .run { if (isNullOrEmpty()) "" else form?.otherText },
                    )
                    textInputGroupBinding.textEdit.hint = option.otherPlaceholder

                    textInputGroupBinding.textEdit.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                            // Every edit is stored in the form and reported, including the
                            // programmatic setText("") from the checked-change listener.
                            override fun afterTextChanged(text: Editable?) {
                                form?.otherText = text?.toString()
                                onValueChanged(absoluteAdapterPosition)
                            }
                        },
                    )

                    // The field stays visible if saved text exists or the "other" button is
                    // already checked. Otherwise it is hidden until that button is chosen.
                    if (form?.otherText.isNullOrEmpty()) {
                        val checkedId = binding.groupContainer.checkedRadioButtonId
                        if (otherFieldBoxViewId == null || checkedId != otherFieldBoxViewId) {
                            otherFieldGroupView?.gone()
                        }
                    }

                    // Added right after its radio button, so the field appears directly below the
                    // "other" option.
                    binding.groupContainer.addView(
                        textInputGroupBinding.textFieldLayout,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
            }
        }

        // This looks up the saved value in valueMap and checks the first button whose value
        // matches.
        form?.value
            ?.let { formValue ->
                valueMap.entries.find { it.value == formValue }?.key?.run {
                    binding.groupContainer.check(this)
                }
            }

        // This is attached last, so the checks made during the rebuild above do not fire it.
        binding.groupContainer.setOnCheckedChangeListener { _, checkedId ->
            form?.value = valueMap[checkedId]

            // Picking a normal option reports the change, hides the field and discards any "other"
            // text. Picking "other" resets the text to "", and the watcher's afterTextChanged then
            // reports the position.
            if (otherFieldBoxViewId == null || checkedId != otherFieldBoxViewId) {
                onValueChanged(absoluteAdapterPosition)
                otherFieldGroupView?.gone()
                form?.otherText = null
            } else {
                otherFieldGroupView?.visible()
                form?.otherText = ""
                otherFieldTextEdit?.setText("")
            }
        }

        updateColors()
        updateValidationError(form?.hasValidateError ?: false)
    }

    override val textPrimaryColor: Int
        get() = ColorManager.textPrimary

    override fun updateColors() {
        super.updateColors()
        // Only radio buttons are tinted; header text views and the text field keep their own
        // colours.
        binding.groupContainer.forEach { view ->
            (view as? CustomRadioButton)?.apply {
                setTextColor(textPrimaryColor)
                buttonTintList = colors
            }
        }
    }

    override fun updateValidationError(hasError: Boolean) {
        // takeIf gives null when there is no error, which clears the message.
        binding.errorMessage.text = errorText.takeIf { hasError }
        binding.divider.isVisible = hasError
    }
}
