package com.teldelor.demo.tools.db.entity.views

import androidx.room.Embedded
import com.teldelor.demo.tools.db.entity.common.CategoryEntity

/**
 * A category that products of the event are linked to.
 */
data class ProductCategory(
    @Embedded val category: CategoryEntity,
)
