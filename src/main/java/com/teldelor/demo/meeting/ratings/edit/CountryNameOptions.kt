package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.customForms.model.CustomFormOption
import com.teldelor.demo.models.Country

/**
 * A method that generates corresponding custom form select options based on country names
 */
internal fun countryNameOptions(): List<CustomFormOption> {
    // Every option shares id "0"; title and value are both the country name.
    return Country.getCountryNames().map {
        CustomFormOption(
            id = "0",
            title = it,
            value = it
        )
    }
}
