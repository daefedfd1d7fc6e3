package com.teldelor.demo.tools.db.entity.views

import androidx.room.Embedded
import com.teldelor.demo.tools.db.entity.common.CategoryEntity

/**
 * A category of an exhibitor's favourite products, with the linked speaker row.
 */
data class ProductFavoriteCategory(
    @Embedded val category: CategoryEntity,
    val speaker: Long? = null,
)
