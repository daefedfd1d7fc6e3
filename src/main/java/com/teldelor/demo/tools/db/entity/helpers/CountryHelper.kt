package com.teldelor.demo.tools.db.entity.helpers

import androidx.annotation.Keep

/**
 * A country by id and name, as the country filters list them.
 */
@Keep
data class CountryHelper(
    val id: Long,
    val name: String?,
)
