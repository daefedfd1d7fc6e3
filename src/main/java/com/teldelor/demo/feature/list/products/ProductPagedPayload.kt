package com.teldelor.demo.feature.list.products

import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

/**
 * What changed in a product row; null fields are unchanged.
 */
data class ProductPagedPayload(
    val title: CharSequence?,
    val company: CharSequence?,
    val imageInfo: ImaginableImpl?,
    val favoriteState: FavoriteState?
)
