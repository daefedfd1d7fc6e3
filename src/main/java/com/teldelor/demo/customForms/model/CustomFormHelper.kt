package com.teldelor.demo.customForms.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The server's description of a custom form (`custom_form`: its fields).
 */
@Keep
data class CustomFormResponse(
    @SerializedName("custom_form") val customForm: List<CustomFormHelper>? = null,
)

/**
 * One field of a custom form as the server describes it. fieldType names the kind of input
 * (TEXT, EMAIL, TEXTAREA, DATE, CHECKBOX, TOGGLE, CHECKBOXES, RADIO, SELECT, MULTISELECT, COUNTRY,
 * FILE); type is the input that shows it.
 */
@Keep
data class CustomFormHelper(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val fieldType: String = "",
    @SerializedName("required") val required: Boolean = false,
    @SerializedName("placeholder") val hint: String? = null,
    @SerializedName("is_array") val isArray: Boolean = false,
    @SerializedName("options") val options: List<CustomFormOption>? = null,
) {
    val countryType: Boolean get() = fieldType.equals("COUNTRY", true)

    val type: CustomFormType?
        get() = when (fieldType.uppercase()) {
            "TEXT", "EMAIL" -> CustomFormType.Text
            "TEXTAREA" -> CustomFormType.TextArea
            "DATE" -> CustomFormType.Date
            "CHECKBOX", "TOGGLE" -> CustomFormType.CheckBox
            "CHECKBOXES" -> CustomFormType.CheckBoxGroup
            "RADIO" -> CustomFormType.RadioGroup
            "SELECT", "MULTISELECT", "COUNTRY" -> CustomFormType.Select
            "FILE" -> CustomFormType.File
            else -> null
        }
}

enum class CustomFormType { Text, Select, TextArea, RadioGroup, CheckBoxGroup, CheckBox, Date, File }

/**
 * A choice of a radio, checkbox or select field; an "other" option comes with a free text.
 */
@Keep
data class CustomFormOption(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null,
    // "undefined" marks an ordinary option; any other text makes the option a heading.
    @SerializedName("placeholder_head") val placeholderHead: String? = "undefined",
    @SerializedName("is_other") val isOtherField: Boolean? = null,
    @SerializedName("other_placeholder") val otherPlaceholder: String? = null,
) {
    /** A country name as an option. */
    constructor(country: String) : this("0", country, country)

    val text: String? get() = title
}
