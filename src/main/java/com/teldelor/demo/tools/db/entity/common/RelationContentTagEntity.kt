package com.teldelor.demo.tools.db.entity.common

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row links a content item (a speaker, by ref_type) with a tag, as the speaker recommendations
 * read them; no feed fills it.
 */
@Keep
@Entity(tableName = RelationContentTagEntity.TableName, primaryKeys = ["ref_id", "ref_type", "tag_id"])
data class RelationContentTagEntity(
    @ColumnInfo(name = "ref_id") val refId: Long,
    @ColumnInfo(name = "ref_type") val refType: String,
    @ColumnInfo(name = "tag_id") val tagId: Long
) {
    companion object {
        const val TableName = "relation_content_tags"
    }
}
