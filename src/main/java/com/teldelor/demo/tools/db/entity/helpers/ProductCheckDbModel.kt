package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.common.ProductEntity

/**
 * A product of the exhibitor as a lead's product choice: checked when the lead has it.
 */
data class ProductCheckDbModel(
    val product: ProductEntity,
    val checked: Boolean,
)
