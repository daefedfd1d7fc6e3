package com.teldelor.demo.models

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.EntityProductCustomField

/**
 * The custom fields of a record in the sync feed ("custom_info"), read by
 * CustomInfoFullSerializer: each field with its name, title and values.
 */
@Keep
data class CustomInfoArray(
    val data: List<Full>? = null,
) {
    /**
     * One custom field. A field with several values (a multi-select) has one value each.
     */
    @Keep
    data class Full(
        val name: String,
        val title: String?,
        val values: List<String>,
    ) {
        /**
         * The product's custom field rows, one per value.
         */
        fun convertProduct(productId: Long): List<EntityProductCustomField> = values.map {
            EntityProductCustomField(product = productId, name = name, title = title.orEmpty(), value = it)
        }
    }
}
