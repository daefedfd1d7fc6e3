package com.teldelor.demo.customForms.model

import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity

/**
 * A field of a custom form: it checks itself, takes its saved value and gives its answer.
 */
sealed interface CustomFormInterface {
    /** The form field's id, under which its answer is stored. */
    val id: Long
    val name: String?
    val hasValidateError: Boolean

    /** A copy that is flagged when the field is required and has no value. */
    fun validate(): CustomFormInterface
    fun clearError(): CustomFormInterface
    fun valueFrom(values: List<UserMeetingRatingFieldEntity>)
    /** The answers to send, by field name; empty while the field has no value. */
    fun returnData(): List<CustomFormValue>
}

data class CustomFormValue(val name: String, val value: String)

interface CountriesOptionsInterface {
    fun isCountryType(): Boolean
    fun updateCountriesList(countries: List<CustomFormOption>)
}

/**
 * A row of the form list; colorTime and fileTime make the row new when the colours or an upload
 * change.
 */
data class CustomFormItemContainer(
    val item: CustomFormInterface,
    val colorTime: Long,
    val fileTime: Long = 0,
)
