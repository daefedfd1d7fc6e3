/*
 * Wraps a product with its selected flag and colorTime.
 */
package com.teldelor.demo.meeting.wizard.container

import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel

data class ProductsContainer(
    val product: ProductSimpleDbModel,
    val selected: Boolean,
    val colorTime: Long,
)
