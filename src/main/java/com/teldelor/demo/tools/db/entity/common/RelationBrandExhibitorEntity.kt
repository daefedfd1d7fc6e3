/*
 * Room join row linking a brand to an exhibitor. The pair is the composite primary key, so each
 * link is stored once. Rows can also be built from the matching pojo.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import com.teldelor.demo.tools.db.pojo.RelationBrandExhibitorPojo

@Keep
@Entity(tableName = RelationBrandExhibitorEntity.TableName, primaryKeys = ["brand", "exhibitor"])
data class RelationBrandExhibitorEntity(
    val brand: Long,
    val exhibitor: Long
) {

    /**
     * Room ignores this constructor, which copies both ids from the pojo in order.
     */
    @Ignore
    constructor(pojo: RelationBrandExhibitorPojo) : this(
        pojo.brand,
        pojo.exhibitor
    )

    companion object {
        const val TableName = "relation_brand_exhibitor"
    }
}
