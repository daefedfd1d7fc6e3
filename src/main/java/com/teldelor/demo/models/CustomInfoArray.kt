package com.teldelor.demo.models

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.entity.common.CustomFieldEntity
import com.teldelor.demo.tools.db.entity.common.CustomFieldProductEntity

/**
 * The custom fields of a record in the sync feed ("custom_info"), read by
 * CustomInfoFullSerializer: each field with its name, title, type and values.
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
        val type: String? = null,
        val isSystem: Boolean = false,
    ) {
        /**
         * The account's custom field rows, one per value.
         */
        fun convert(accountId: Long): List<CustomFieldEntity> = values.map {
            CustomFieldEntity(account = accountId, name = name, title = title, value = it, type = type, isSystem = isSystem)
        }

        /**
         * The product's custom field rows, one per value.
         */
        fun convertProduct(productId: Long): List<CustomFieldProductEntity> = values.map {
            CustomFieldProductEntity(product = productId, name = name, title = title.orEmpty(), value = it)
        }
    }
}
