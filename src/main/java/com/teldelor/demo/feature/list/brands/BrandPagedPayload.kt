package com.teldelor.demo.feature.list.brands

import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

/**
 * What changed in a brand row; null fields are unchanged.
 */
data class BrandPagedPayload(
    val title: CharSequence?,
    val logo: ImaginableImpl?,
    val favorite: FavoriteState?
)
