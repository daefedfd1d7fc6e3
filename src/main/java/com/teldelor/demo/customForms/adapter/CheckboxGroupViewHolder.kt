/*
 * Renders a multi-select form field as a vertical list of checkboxes and keeps the chosen option
 * values in the form model's value list, reporting each change by adapter position. bind rebuilds
 * the option views from scratch: heading options become text, the rest become checkboxes whose
 * generated view ids map to trimmed option values through valueMap. Checkbox listeners turn the
 * checked boxes back into the value list, and an option flagged as the other field also gets a
 * text input whose text goes to the form's otherText. updateColors and updateValidationError
 * restyle the row once the views exist.
 */
package com.teldelor.demo.customForms.adapter

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.teldelor.demo.R
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.databinding.CustomFormGroupCheckboxBinding
import com.teldelor.demo.databinding.TextInputGroupBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.views.CustomCheckBox
import com.teldelor.demo.ui.views.DefiniteTextView
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class CheckboxGroupViewHolder(
    private val binding: CustomFormGroupCheckboxBinding,
    private val onValueChanged: (position: Int) -> Unit
) : CustomFormViewHolder(binding.root), CompoundButton.OnCheckedChangeListener {
    /**
     * Listeners read this property when they fire, so they write into whichever form is bound at
     * that moment.
     */
    private var form: CustomForm.CheckBoxGroup? = null
    /**
     * Theme wrappers are built once per holder on first use, so views created in code take the
     * heading, checkbox and switch styles without a layout file.
     */
    private val styleTextWrapper by lazy {
        ContextThemeWrapper(
            itemView.context,
            R.style.Widget_App_TextView_Undefined
        )
    }
    private val styleWrapper by lazy {
        ContextThemeWrapper(
            itemView.context,
            R.style.Widget_App_CheckBox
        )
    }
    private val switchStyleWrapper by lazy {
        ContextThemeWrapper(
            itemView.context,
            R.style.Widget_App_Switch
        )
    }

    override var textTitle: String? = null
    override val textPrimaryColor: Int
        get() = ColorManager.textPrimary
    override val markedTitle: DefiniteTextView = binding.titleText

    private val iconColor: Int by lazy {
        ContextCompat.getColor(binding.root.context, R.color.icon_dark_grey)
    }
    /**
     * Tint shared by the option buttons, keyed on the checked state; it combines the brand color
     * with the grey icon color, once at alpha 0x88 (136 of 255) and once opaque.
     */
    private val colors: ColorStateList by lazy {
        ColorStatesHelper.Configurable(
            android.R.attr.state_checked, ColorManager.brand1,
            ColorUtils.setAlphaComponent(iconColor, 0x88),
            iconColor
        ).colorStateList
    }
    /**
     * Buttons created by this holder that updateColors restyles; heading texts are not added.
     */
    private val updateColorViewList: MutableList<CompoundButton> = mutableListOf()

    /**
     * A fresh view id is needed because valueMap and updateCheckedList identify options by id, not
     * by position.
     */
    private fun createCheckbox(title: String?): CustomCheckBox {
        return CustomCheckBox(styleWrapper).apply {
            id = View.generateViewId()
            text = title?.fromHtml() ?: ""
            updateColorViewList.add(this)
        }
    }

    private fun createSwitch(title: String?): SwitchMaterial {
        return SwitchMaterial(switchStyleWrapper).apply {
            id = View.generateViewId()
            text = title?.fromHtml() ?: ""
            setOnCheckedChangeListener(this@CheckboxGroupViewHolder)
            updateColorViewList.add(this)
        }
    }

    /**
     * Walks the container in view order and collects the mapped value of each checked CheckBox;
     * headings, the text input and switches fail the cast and are skipped, as are boxes mapped to
     * null. Example: options a, b, c with b and c checked yield [b, c].
     */
    private fun updateCheckedList(): List<String> {
        val result = mutableListOf<String>()
        binding.groupContainer.also {
            for (i in 0 until it.childCount) {
                val item = it.getChildAt(i) as? CheckBox
                if (item?.isChecked == true) {
                    val value = valueMap[item.id]
                    value?.also { v ->
                        result.add(v)
                    }
                }
            }
        }
        return result
    }

    /**
     * Point at the most recently inflated other-field input; the other-field checkbox listener
     * reads them when it fires.
     */
    private var otherFieldGroupView: TextInputLayout? = null
    private var otherFieldTextEdit: TextInputEditText? = null

    @Suppress("NAME_SHADOWING")
    override fun bind(item: CustomFormItemContainer) {
        form = item.item as? CustomForm.CheckBoxGroup
        // A recycled row drops the option views of the form it showed before.
        binding.groupContainer.removeAllViews()
        // Clearing this with the views keeps updateColors from restyling detached buttons.
        updateColorViewList.clear()

        textTitle = form?.label
        handleRequired(form?.required ?: false)
        form?.options?.forEach { option ->
            if (option.placeholderHead != "undefined") {
                DefiniteTextView(styleTextWrapper).also {
                    it.text = option.placeholderHead
                    it.setTextColor(ColorManager.color4)
                }.also {
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    binding.groupContainer.addView(it, -1, -2)
                }
            } else {
                createCheckbox(option.text).also { checkBox ->
                    binding.groupContainer.addView(checkBox, -1, -2)
                    // Active while the initial checked state is applied; replaced below
                    checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                        form?.value?.toHashSet()?.also {
                            val value = valueMap[buttonView?.id]
                            value?.also { v ->
                                if (isChecked) {
                                    it.add(v)
                                } else {
                                    it.remove(v)
                                }
                                form?.value = it.toList()
                                onValueChanged(absoluteAdapterPosition)
                            }
                        }
                    }
                    // The map entry must exist before isChecked is set, or the listener above
                    // would find no value; a stored value checks the box only if it equals the
                    // trimmed option value.
                    val value = option.value?.trim()
                    valueMap[checkBox.id] = value
                    checkBox.isChecked = form?.value?.contains(value) ?: false

                    if (option.isOtherField == true) {
                        otherFieldBoxViewId = checkBox.id
                        // Inflated without a parent and added right after its checkbox, so the
                        // input sits below that option.
                        TextInputGroupBinding.inflate(LayoutInflater.from(binding.root.context)).also { input ->
                            otherFieldGroupView = input.textFieldLayout
                            otherFieldTextEdit = input.textEdit
                            input.textEdit.setText(form?.otherText)
                            input.textEdit.hint = option.otherPlaceholder
                            // The watcher is attached after setText, so restoring saved text
                            // neither writes back to the form nor notifies.
                            input.textEdit.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                }

                                override fun afterTextChanged(s: Editable?) {
                                    form?.otherText = s?.toString()
                                    onValueChanged(absoluteAdapterPosition)
                                }

                            })
                            // With no saved text the input starts hidden and an empty string is
                            // stored as null.
                            if (form?.otherText.isNullOrEmpty()) {
                                input.textFieldLayout.gone()
                                form?.otherText = null
                            }
                            binding.groupContainer.addView(
                                input.textFieldLayout,
                                -1,
                                -2
                            )
                        }
                        // Checking shows the input and clears it, which also runs the watcher and
                        // so notifies once more; unchecking hides it and nulls otherText. Either
                        // way the value list is then rebuilt from all boxes.
                        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                            otherFieldGroupView?.visibility =
                                if (isChecked) View.VISIBLE else View.GONE
                            if (!isChecked) {
                                form?.otherText = null
                            } else {
                                form?.otherText = ""
                                otherFieldTextEdit?.setText("")
                            }
                            form?.value = updateCheckedList()
                            onValueChanged(absoluteAdapterPosition)
                        }
                    } else {
                        // Ordinary options rebuild the whole value list from the checked boxes, so
                        // it follows view order.
                        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                            form?.value = updateCheckedList()
                            onValueChanged(absoluteAdapterPosition)
                        }
                    }
                }
            }
        }
        updateColors()
        updateValidationError(form?.hasValidateError ?: false)
    }

    /**
     * Maps generated checkbox view ids to trimmed option values; bind adds entries and nothing
     * removes them.
     */
    private val valueMap: MutableMap<Int, String?> = HashMap()
    /**
     * Listener that createSwitch sets on switches; like the first checkbox listener in bind, it
     * toggles the mapped value in a set copy of form.value and does nothing when form.value is
     * null.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        form?.value?.toHashSet()?.also {
            val value = valueMap[buttonView?.id]
            value?.also { v ->
                if (isChecked) {
                    it.add(v)
                } else {
                    it.remove(v)
                }
                form?.value = it.toList()
                onValueChanged(absoluteAdapterPosition)
            }
        }
    }

    private var otherFieldBoxViewId: Int? = null

    /**
     * Only buttons in updateColorViewList get the primary text color and tint; headings keep
     * color4.
     */
    override fun updateColors() {
        super.updateColors()
        for (item in updateColorViewList) {
            item.setTextColor(textPrimaryColor)
            item.buttonTintList = colors
        }
    }

    /**
     * An error shows errorText and the divider; no error clears the text and hides the divider.
     */
    override fun updateValidationError(hasError: Boolean) {
        binding.errorMessage.text = if (hasError) errorText else null
        binding.divider.visibility = if (hasError) View.VISIBLE else View.GONE
    }
}
