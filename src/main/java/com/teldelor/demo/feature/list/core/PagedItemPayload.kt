package com.teldelor.demo.feature.list.core

import com.teldelor.demo.models.config.ColorsConfig

/**
 * What changed in a row: the item's own payload, the colours and the favourite permission. A null
 * field is unchanged.
 */
data class PagedItemPayload(
    val item: Any?,
    val colors: ColorsConfig?,
    val favoritePermission: Boolean?
)
