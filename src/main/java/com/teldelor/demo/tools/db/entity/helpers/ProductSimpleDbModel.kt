package com.teldelor.demo.tools.db.entity.helpers

/**
 * A product by id and title only, as the meeting wizard lists an exhibitor's products.
 */
data class ProductSimpleDbModel(
    val id: Long,
    val title: String?,
)
