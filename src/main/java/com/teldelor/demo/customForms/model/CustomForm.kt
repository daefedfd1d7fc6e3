package com.teldelor.demo.customForms.model

import com.teldelor.demo.customForms.FileUploadState
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity
import com.teldelor.demo.tools.request.frontapi.FileValueDescription

/**
 * The fields a custom form can hold, each built from the server's description of it. Values are
 * changed in place by the form rows; validate and clearError give flagged or cleared copies.
 */
sealed class CustomForm : CustomFormInterface {
    abstract val helper: CustomFormHelper

    override val id: Long get() = helper.id
    override val name: String? get() = helper.name
    val label: String? get() = helper.title
    val required: Boolean get() = helper.required
    val hint: String? get() = helper.hint
    val options: List<CustomFormOption> get() = helper.options.orEmpty()

    /** The value as it is sent and saved; null while there is none. */
    protected abstract fun stringValue(): String?
    protected abstract fun applyValue(value: String?)
    protected abstract fun withError(hasError: Boolean): CustomForm

    override fun validate(): CustomFormInterface = withError(required && stringValue().isNullOrBlank())

    override fun clearError(): CustomFormInterface = withError(false)

    override fun valueFrom(values: List<UserMeetingRatingFieldEntity>) {
        values.firstOrNull { it.fieldId == helper.id }?.let { applyValue(it.value) }
    }

    override fun returnData(): List<CustomFormValue> {
        val fieldName = name ?: return emptyList()
        return stringValue()?.let { listOf(CustomFormValue(fieldName, it)) } ?: emptyList()
    }

    data class Text(override val helper: CustomFormHelper, var value: String? = null, override val hasValidateError: Boolean = false) : CustomForm() {
        override fun stringValue() = value
        override fun applyValue(value: String?) { this.value = value }
        override fun withError(hasError: Boolean) = copy(hasValidateError = hasError)
    }

    data class TextArea(override val helper: CustomFormHelper, var value: String? = null, override val hasValidateError: Boolean = false) : CustomForm() {
        override fun stringValue() = value
        override fun applyValue(value: String?) { this.value = value }
        override fun withError(hasError: Boolean) = copy(hasValidateError = hasError)
    }

    /** value is the date as typed, dd/MM/yyyy (DateInputMask). */
    data class Date(override val helper: CustomFormHelper, var value: String? = null, override val hasValidateError: Boolean = false) : CustomForm() {
        override fun stringValue() = value
        override fun applyValue(value: String?) { this.value = value }
        override fun withError(hasError: Boolean) = copy(hasValidateError = hasError)
    }

    /** A required checkbox must be checked; toggle shows it as a switch. */
    data class CheckBox(override val helper: CustomFormHelper, var value: Boolean = false, override val hasValidateError: Boolean = false) : CustomForm() {
        val toggle: Boolean get() = helper.fieldType.equals("TOGGLE", true)
        override fun stringValue() = if (value) "1" else null
        override fun applyValue(value: String?) { this.value = value == "1" || value.toBoolean() }
        override fun withError(hasError: Boolean) = copy(hasValidateError = hasError)
    }

    /** value holds the checked option values; otherText the text of the "other" option. */
    data class CheckBoxGroup(
        override val helper: CustomFormHelper,
        var value: List<String>? = emptyList(),
        var otherText: String? = null,
        override val hasValidateError: Boolean = false,
    ) : CustomForm() {
        override fun stringValue() = (value.orEmpty() + listOfNotNull(otherText?.takeIf { it.isNotBlank() }))
            .takeIf { it.isNotEmpty() }?.joinToString(",")
        override fun applyValue(value: String?) {
            val parts = value?.split(",").orEmpty()
            val known = options.mapNotNull { it.value?.trim() }
            this.value = parts.filter { it in known }
            otherText = parts.filterNot { it in known }.joinToString(",").takeIf { it.isNotEmpty() }
        }
        override fun withError(hasError: Boolean) = copy(hasValidateError = hasError)
    }

    /** value is the chosen option's value; otherText the text of the "other" option. */
    data class RadioGroup(
        override val helper: CustomFormHelper,
        var value: String? = null,
        var otherText: String? = null,
        override val hasValidateError: Boolean = false,
    ) : CustomForm() {
        override fun stringValue() = otherText?.takeIf { it.isNotBlank() } ?: value
        override fun applyValue(value: String?) {
            if (value == null || options.any { it.value?.trim() == value }) this.value = value else otherText = value
        }
        override fun withError(hasError: Boolean) = copy(hasValidateError = hasError)
    }

    /** A list of options picked in a dialog; a country field gets its options from the server. */
    data class Select(
        override val helper: CustomFormHelper,
        val selectedOptions: List<SelectedOptions>? = null,
        override val hasValidateError: Boolean = false,
    ) : CustomForm(), CountriesOptionsInterface {
        private var countries: List<CustomFormOption>? = null
        private var saved: List<String> = emptyList()

        val isMultiple: Boolean? get() = helper.fieldType.equals("MULTISELECT", true)

        /** The options with their checked state: the chosen ones, else the loaded options. */
        val value: List<SelectedOptions>?
            get() = selectedOptions ?: (countries ?: options).map {
                SelectedOptions(name, it.title, it.value in saved, true, "", isMultiple == true, it.value, it.isOtherField)
            }

        override fun isCountryType() = helper.countryType
        override fun updateCountriesList(countries: List<CustomFormOption>) { this.countries = countries }

        override fun stringValue() = value?.filter { it.selected }
            ?.mapNotNull { if (it.isOtherField == true) it.valueOtherField else it.position }
            ?.takeIf { it.isNotEmpty() }?.joinToString(",")
        override fun applyValue(value: String?) { saved = value?.split(",").orEmpty() }
        // The copy keeps the options as they stand, loaded countries and saved choice included.
        override fun withError(hasError: Boolean) = copy(selectedOptions = value, hasValidateError = hasError)
    }

    /** value is the uploaded file; uploadState follows its upload. */
    data class File(
        override val helper: CustomFormHelper,
        var value: FileValueDescription? = null,
        override val hasValidateError: Boolean = false,
    ) : CustomForm() {
        var uploadState: FileUploadState = FileUploadState.None
        override fun stringValue() = value?.url
        override fun applyValue(value: String?) { this.value = value?.let { FileValueDescription(url = it) } }
        override fun withError(hasError: Boolean) = copy(hasValidateError = hasError).also { it.uploadState = uploadState }
    }
}
