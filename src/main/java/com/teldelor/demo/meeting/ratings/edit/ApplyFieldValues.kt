/*
 * Fills each custom form field from saved rating values, first giving country-type fields the
 * shared country option list, all on the calling thread through each field's own methods.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.customForms.model.CountriesOptionsInterface
import com.teldelor.demo.customForms.model.CustomFormInterface
import com.teldelor.demo.customForms.model.CustomFormOption
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity

internal fun applyFieldValues(
    fields: List<CustomFormInterface>?,
    values: List<UserMeetingRatingFieldEntity>?,
    countries: List<CustomFormOption>?
) {
    // A null fields list does nothing; otherwise values must be non-null, and countries must be
    // non-null whenever a country-type field exists, or !! throws.
    fields?.forEach { cfi ->
        (cfi as? CountriesOptionsInterface)?.takeIf {
            it.isCountryType()
        }?.updateCountriesList(countries!!)
        cfi.valueFrom(values!!)
    }
}
