package com.teldelor.demo.feature.list.persons.core

import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

/**
 * What changed in a person row; null fields are unchanged.
 */
data class PersonPagedPayload(
    val titlePresent: CharSequence?,
    val companyPresent: CharSequence?,
    val positionPresent: CharSequence?,
    val imageInfo: ImaginableImpl?,
    val favoritePermission: Boolean?,
    val favoriteState: FavoriteState?
)
