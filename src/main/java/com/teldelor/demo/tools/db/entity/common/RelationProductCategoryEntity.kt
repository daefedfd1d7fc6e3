/*
 * Room link between a product and a category, keyed by its own id rather than by the pair. Both
 * ends may be null, and the same pair can appear in several rows.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.RelationProductCategoryPojo

@Keep
@Entity(tableName = RelationProductCategoryEntity.TableName)
data class RelationProductCategoryEntity(
    @PrimaryKey val id: Long,
    val product: Long? = null,
    val category: Long? = null
) {

    /**
     * Room ignores this constructor, which copies the pojo's link id, product and category
     * unchanged.
     */
    @Ignore
    constructor(pojo: RelationProductCategoryPojo) : this(
        pojo.id,
        pojo.product,
        pojo.category
    )

    companion object {
        const val TableName = "relation_product_category"
    }
}
