package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.customForms.model.CustomFormOption
import com.teldelor.demo.models.Country

/**
 * A method that generates corresponding custom form select options based on countries list
 */
internal fun countryOptions(countries: List<Country>): List<CustomFormOption> {
    // Countries without a name are dropped; every option shares id "0", so only value tells them
    // apart.
    return countries.sorted().mapNotNull {
        it.name?.let { name ->
            CustomFormOption(
                id = "0",
                title = name,
                value = name
            )
        }
    }
}
