/*
 * Room link between an exhibitor and a category. Unlike the pair-keyed link tables, it is keyed by
 * its own id and both ends may be null, so the same pair can appear in more than one row.
 */
package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.teldelor.demo.tools.db.pojo.RelationExhibitorCategoryPojo

@Keep
@Entity(tableName = RelationExhibitorCategoryEntity.TableName)
data class RelationExhibitorCategoryEntity(
    @PrimaryKey val id: Long,
    val exhibitor: Long? = null,
    val category: Long? = null
) {

    /**
     * Room ignores this constructor. It copies the feed's link id as given, along with both ends.
     */
    @Ignore
    constructor(pojo: RelationExhibitorCategoryPojo) : this(
        pojo.id,
        pojo.exhibitor,
        pojo.category
    )

    companion object {
        const val TableName = "relation_exhibitor_category"
    }
}
