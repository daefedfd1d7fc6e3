/*
 * Shows a list of form fields in a RecyclerView, with one kind of view holder for each kind of
 * field, and sends user actions back through the constructor callbacks. The current list is held
 * by an AsyncDiffUtil handler, and update passes new lists to it. The diff callback matches rows
 * by field name and then builds a Payload holding only the changed color, validation flag or
 * select value, so a bound holder can refresh in place instead of rebinding. Every position-based
 * callback looks up its item in handler.current at the time of the call.
 */
package com.teldelor.demo.customForms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormInterface
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.databinding.CustomFormCheckboxBinding
import com.teldelor.demo.databinding.CustomFormDateBinding
import com.teldelor.demo.databinding.CustomFormFieldFileBinding
import com.teldelor.demo.databinding.CustomFormGroupCheckboxBinding
import com.teldelor.demo.databinding.CustomFormGroupRadioBinding
import com.teldelor.demo.databinding.CustomFormSelectBinding
import com.teldelor.demo.databinding.CustomFormTextAreaBinding
import com.teldelor.demo.databinding.CustomFormTextEditBinding
import com.teldelor.demo.databinding.CustomFormToggleBinding
import com.teldelor.libraries.utils.AsyncDiffUtil

class CustomFormAdapter(
    list: List<CustomFormItemContainer>,
    private val clearError: (CustomFormInterface) -> Unit,
    private val onSelectFile: (CustomForm.File) -> Unit,
    private val onFileIconClick: (CustomForm.File) -> Unit,
    private val showSelect: (CustomForm.Select) -> Unit
) : RecyclerView.Adapter<CustomFormViewHolder>() {
    /**
     * A row's identity is its item name, so a row keeps its holder across updates as long as its
     * name stays the same.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<CustomFormItemContainer>() {
        override fun areItemsTheSame(oldItem: CustomFormItemContainer, newItem: CustomFormItemContainer): Boolean =
            oldItem.item.name == newItem.item.name

        override fun areContentsTheSame(oldItem: CustomFormItemContainer, newItem: CustomFormItemContainer): Boolean =
            oldItem.colorTime == newItem.colorTime && oldItem.item == newItem.item

        // Each Payload field is null when that part did not change. For example, if colorTime goes
        // from 5 to 9 and the error flag stays the same, the result is Payload(9, null, …).
        // updateValue carries the new Select's value only when the new item is a Select that
        // differs from the old item, which also covers an old item that was not a Select.
        override fun getChangePayload(oldItem: CustomFormItemContainer, newItem: CustomFormItemContainer): Payload {
            return Payload(
                updateColor = if (newItem.colorTime == oldItem.colorTime) null else newItem.colorTime,
                hasValidationError = if (newItem.item.hasValidateError == oldItem.item.hasValidateError) null else newItem.item.hasValidateError,
                updateValue =  if (newItem.item is CustomForm.Select)
                    (newItem.item as CustomForm.Select).takeIf { it != (oldItem.item as? CustomForm.Select) }?.value else null
            )
        }
    }
    /**
     * All lookups read handler.current, so a holder's position always indexes the latest list the
     * handler has applied.
     */
    private val handler = AsyncDiffUtil(this, list, diffCallback)
    /**
     * This is shared by every value-editing holder. It maps an adapter position to its item and
     * clears that item's error; getOrNull makes an out-of-range position do nothing.
     */
    private val changedItemValue: (Int) -> Unit = {
        handler.current.getOrNull(it)?.let { item ->
            clearError(item.item)
        }
    }

    override fun getItemCount(): Int = handler.current.count()

    /**
     * A CheckBox with toggle == true gets the toggle layout; any other CheckBox gets the plain
     * checkbox layout.
     */
    override fun getItemViewType(position: Int): Int =
        when(handler.current[position].item) {
            is CustomForm.CheckBox -> if ((handler.current.getOrNull(position)?.item as? CustomForm.CheckBox)?.toggle == true)
                ToggleViewType else CheckBoxViewType
            is CustomForm.CheckBoxGroup -> CheckBoxGroupViewType
            is CustomForm.Date -> DateViewType
            is CustomForm.RadioGroup -> RadioGroupViewType
            is CustomForm.Select -> SelectMultiViewType
            is CustomForm.Text -> TextViewType
            is CustomForm.TextArea -> TextAreaViewType
            is CustomForm.File -> FileViewType
        }

    fun update(list: List<CustomFormItemContainer>) {
        handler.update(list)
    }

    /**
     * Each view type from getItemViewType is turned back into its holder. An unknown value ends in
     * error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomFormViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            CheckBoxViewType -> CheckboxViewHolder(
                binding = CustomFormCheckboxBinding.inflate(inflater, parent, false),
                onValueChanged = changedItemValue
            )
            CheckBoxGroupViewType -> CheckboxGroupViewHolder(
                binding = CustomFormGroupCheckboxBinding.inflate(inflater, parent, false),
                onValueChanged = changedItemValue
            )
            DateViewType -> DateViewHolder(
                binding = CustomFormDateBinding.inflate(inflater, parent, false),
                onValueChanged = changedItemValue
            )
            RadioGroupViewType -> RadioGroupViewHolder(
                binding = CustomFormGroupRadioBinding.inflate(inflater, parent, false),
                onValueChanged = changedItemValue
            )
            // The Select holder also gets a position callback that opens the picker for the Select
            // at that position.
            SelectMultiViewType -> SelectViewHolder(
                binding = CustomFormSelectBinding.inflate(inflater, parent, false),
                onValueChanged = changedItemValue,
                showSelectItems = { (handler.current.getOrNull(it)?.item as? CustomForm.Select)?.let { item ->
                    showSelect(item)
                }}
            )
            TextViewType -> EditTextViewHolder(
                binding = CustomFormTextEditBinding.inflate(inflater, parent, false),
                onValueChanged = changedItemValue
            )
            TextAreaViewType -> TextAreaViewHolder(
                binding = CustomFormTextAreaBinding.inflate(inflater, parent, false),
                onValueChanged = changedItemValue
            )
            ToggleViewType -> ToggleViewHolder(
                binding = CustomFormToggleBinding.inflate(inflater, parent, false),
                onValueChanged = changedItemValue
            )
            // File rows get their two action callbacks instead of changedItemValue. These
            // callbacks index the list directly, so the position must be within handler.current.
            FileViewType -> FileViewHolder(
                binding = CustomFormFieldFileBinding.inflate(inflater, parent, false),
                onSelectFile = { (handler.current[it].item as? CustomForm.File)?.let { item ->
                    onSelectFile(item)
                }},
                onIconClick = { (handler.current[it].item as? CustomForm.File)?.let { item ->
                    onFileIconClick(item)
                }}
            )
            else -> error("Wrong view type")
        }
    }

    override fun onBindViewHolder(holder: CustomFormViewHolder, position: Int) {
        holder.bind(handler.current[position])
    }

    /**
     * Empty payloads mean a full bind. Otherwise, each queued Payload is applied in order, and
     * objects of any other type are ignored.
     */
    override fun onBindViewHolder(
        holder: CustomFormViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                if (it is Payload) {
                    holder.handlePayload(it)
                }
            }
        }
    }

    /**
     * A null field means that part is unchanged. updateColor carries the new colorTime.
     */
    data class Payload(
        val updateColor: Long?,
        val hasValidationError: Boolean?,
        val updateValue: Any?
    )

    /**
     * getItemViewType and onCreateViewHolder share these values, so each one must stay distinct.
     */
    companion object {
        private const val CheckBoxViewType: Int = 0
        private const val CheckBoxGroupViewType: Int = 1
        private const val DateViewType: Int = 2
        private const val RadioGroupViewType: Int = 3
        private const val SelectMultiViewType: Int = 4
        private const val TextViewType: Int = 5
        private const val TextAreaViewType: Int = 6
        private const val ToggleViewType: Int = 7
        private const val FileViewType = 8
    }
}
