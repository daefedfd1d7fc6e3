/*
 * Room join row linking a brand to a product. The pair is the composite primary key, so a link
 * written twice keeps one row. Rows can also be built from the matching pojo.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import com.teldelor.demo.tools.db.pojo.RelationBrandProductPojo

@Keep
@Entity(tableName = RelationBrandProductEntity.TableName, primaryKeys = ["brand", "product"])
data class RelationBrandProductEntity(
    val brand: Long,
    val product: Long
) {

    /**
     * Room ignores this constructor, which copies brand and product from the pojo in order.
     */
    @Ignore
    constructor(pojo: RelationBrandProductPojo) : this(
        pojo.brand,
        pojo.product
    )

    companion object {
        const val TableName = "relation_brand_product"
    }
}
